/*
 * Exercises each request type end to end. Before each test a new LiveBackendStub is started with
 * port 0, and a DefaultLiveClient is pointed at its endpoint(). The test then sends requests and
 * checks the decoded data, or the refusal's code and message. Helper methods build the needed
 * state, such as rooms, plays and registered IM accounts, through the same client, so a test
 * depends only on calls made within it. The last tests add interceptors, a custom profile and a
 * custom HttpClient to check how replies, proxies and HTTP failures pass through the client.
 */
package cn.pc.live.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.pc.live.exception.LiveRequestException;
import cn.pc.live.http.AbstractHttpClient;
import cn.pc.live.http.DefaultHttpHeader;
import cn.pc.live.http.DefaultHttpProfile;
import cn.pc.live.http.DefaultHttpResponse;
import cn.pc.live.http.HttpInterceptor;
import cn.pc.live.http.HttpProfile;
import cn.pc.live.http.HttpRequest;
import cn.pc.live.http.HttpResponse;
import cn.pc.live.model.Page;
import cn.pc.live.model.im.IMAccount;
import cn.pc.live.model.im.UserSig;
import cn.pc.live.model.media.Media;
import cn.pc.live.model.media.MediaEditInfo;
import cn.pc.live.model.media.MediaInfo;
import cn.pc.live.model.play.PlayContext;
import cn.pc.live.model.play.PlayInfo;
import cn.pc.live.model.room.RoomCreateData;
import cn.pc.live.model.stream.ForbidStream;
import cn.pc.live.model.stream.ForbidStreams;
import cn.pc.live.request.im.CreateIMRoomRequest;
import cn.pc.live.request.im.ForbidMsgRequest;
import cn.pc.live.request.im.ListForbidAccountRequest;
import cn.pc.live.request.im.PutAccountToIm;
import cn.pc.live.request.im.RoomShutUpRequest;
import cn.pc.live.request.im.SendMsgRequest;
import cn.pc.live.request.im.UserSigRequest;
import cn.pc.live.request.media.EditMediaRequest;
import cn.pc.live.request.media.SearchMediaRequest;
import cn.pc.live.request.play.CreatePlayRequest;
import cn.pc.live.request.play.ListPlayRequest;
import cn.pc.live.request.play.PlayInfoRequest;
import cn.pc.live.request.play.SearchReplayRequest;
import cn.pc.live.request.play.UpdatePlayRequest;
import cn.pc.live.request.play.UpdateReplayRequest;
import cn.pc.live.request.room.CreateRoomRequest;
import cn.pc.live.request.stream.DropStreamRequest;
import cn.pc.live.request.stream.ForbidStreamRequest;
import cn.pc.live.request.stream.ListForbidStreamRequest;
import cn.pc.live.request.stream.ResumeStreamRequest;
import cn.pc.live.response.AbstractLiveResponse;
import cn.pc.live.response.LiveResponse;
import cn.pc.live.response.VoidResponse;
import cn.pc.live.response.room.CreateRoomResponse;
import cn.pc.live.stub.LiveBackendStub;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * One test a job of the library, through DefaultLiveClient against the stand-in back end.
 */
public class LiveJobsTest {

    /**
     * One hour in milliseconds, used for start and resume times relative to now.
     */
    private static final long HOUR = 3600000L;

    private LiveBackendStub stub;
    private LiveClient client;

    @Before
    public void start() throws Exception {
        // The client takes its endpoint from this server rather than from a fixed port.
        stub = new LiveBackendStub(0);
        client = new DefaultLiveClient();
        client.getHttpProfile().setEndpoint(stub.endpoint());
    }

    @After
    public void stop() {
        // Each test builds its own server in start(), so counters begin anew;
        // createPlayInAKnownRoom relies on this when it expects play ids 1 and 2.
        stub.stop();
    }

    /**
     * Fails with the response's errorInfo() as the message when the call was refused. Otherwise it
     * returns the same response, so calls can chain into getData().
     */
    private static <T extends LiveResponse> T ok(T response) {
        assertNotNull(response);
        assertFalse(response.errorInfo(), response.hasError());
        return response;
    }

    /**
     * The cast to AbstractLiveResponse gives access to getCode(). The message needs only to be
     * contained in errorInfo(), not to equal it. The response must not be null here.
     */
    private static void refused(LiveResponse response, int code, String message) {
        assertTrue(response.hasError());
        assertEquals(code, ((AbstractLiveResponse<?>) response).getCode());
        assertTrue(response.errorInfo(), response.errorInfo().contains(message));
    }

    /**
     * A second request for the same liver returns the existing room's id, so this both creates a
     * room and looks one up.
     */
    private String room(String liverId) {
        return ok(client.execute(new CreateRoomRequest("live", liverId))).getData().getRoomId();
    }

    private long play(String title, Long expectedStartTime) {
        PlayContext context = new PlayContext();
        context.setTitle(title);
        context.setExpectedStartTime(expectedStartTime);
        // Every play goes into the room of liver 'liver', so repeated calls share one room;
        // playInfoOfAPlay uses this to predict the play's roomId.
        return ok(client.execute(new CreatePlayRequest(room("liver"), context))).getData().getPlayId();
    }

    private IMAccount account(String id) {
        IMAccount account = new IMAccount();
        account.setId(id);
        account.setName("Name " + id);
        account.setAvatar("http://avatar/" + id + ".png");
        // Registers the account before returning it; IM rooms and user sigs for an id that was
        // never registered are refused with 'unknown account'.
        ok(client.execute(new PutAccountToIm(account)));
        return account;
    }

    private String imRoom() {
        // Each call registers 'liver' again and makes a new IM room;
        // createImRoomForARegisteredLiver checks that two calls give different ids.
        return ok(client.execute(new CreateIMRoomRequest("live", account("liver").getId()))).getData().getRoomId();
    }

    private VoidResponse send(String roomId, String senderId) {
        // Registers the sender on each call, then sends the 'chat' message 'hello'. The response
        // is returned unchecked, so callers can expect either success or a refusal.
        return client.execute(new SendMsgRequest(roomId, "hello", "chat", account(senderId)));
    }

    private static void assertAbout(long expected, long actual) {
        // Allows 5000 ms either way, because the server's times and the test's clock are read at
        // different moments.
        assertTrue(expected + " vs " + actual, Math.abs(expected - actual) < 5000);
    }

    @Test
    public void createRoomOncePerAppAndLiver() {
        RoomCreateData first = ok(client.execute(new CreateRoomRequest("live", "anna"))).getData();
        RoomCreateData again = ok(client.execute(new CreateRoomRequest("live", "anna"))).getData();
        assertTrue(first.isCreated());
        // The second request for the same app and liver returns the existing room with created set
        // to false.
        assertFalse(again.isCreated());
        assertEquals(first.getRoomId(), again.getRoomId());
        // A different liver gets a different room.
        assertFalse(first.getRoomId().equals(room("bob")));
    }

    @Test
    public void createPlayInAKnownRoom() {
        assertEquals(1, play("one", null));
        assertEquals(2, play("two", null));
        // A room id that was never created is refused with 404; no room is made for it.
        refused(client.execute(new CreatePlayRequest("no-room", new PlayContext())), 404, "unknown room");
    }

    @Test
    public void updatePlayChangesItsFields() {
        long playId = play("old", null);
        PlayContext context = new PlayContext();
        context.setTitle("new title");
        context.setDescription("about it");
        context.setCover("http://cover/1.png");
        // One hour in the past, so after the update the play counts as started and its status is
        // 1.
        context.setExpectedStartTime(System.currentTimeMillis() - HOUR);
        ok(client.execute(new UpdatePlayRequest(playId, context)));
        PlayInfo info = ok(client.execute(new PlayInfoRequest(playId))).getData();
        assertEquals("new title", info.getTitle());
        assertEquals("about it", info.getDescription());
        assertEquals("http://cover/1.png", info.getCover());
        // The millisecond value must come back unchanged.
        assertEquals(context.getExpectedStartTime(), info.getExpectedStartTime());
        assertEquals(1, info.getStatus());
        refused(client.execute(new UpdatePlayRequest(99, context)), 404, "unknown play");
    }

    @Test
    public void listPlaysPagedAndFilteredByStatus() {
        long now = System.currentTimeMillis();
        play("future", now + HOUR);
        play("started", now - HOUR);
        // The replay makes this play's status 2, even though its start time alone would make it 1.
        ok(client.execute(new UpdateReplayRequest(play("replayed", now - 2 * HOUR), "http://replay/3.mp4")));

        // Filtered to statuses 0 and 2, so only 'future' and 'replayed' match. They come back in
        // creation order, and the total is 2.
        Page<PlayInfo> filtered = ok(client.execute(new ListPlayRequest(1, 10, 0, 2))).getData();
        assertEquals(2, filtered.getTotal());
        assertEquals("future", filtered.getList().get(0).getTitle());
        assertEquals(0, filtered.getList().get(0).getStatus());
        assertEquals(2, filtered.getList().get(1).getStatus());

        // Page 2 of size 1 with no filter: the total is 3, and the single item is the second play
        // created, 'started'.
        Page<PlayInfo> all = ok(client.execute(new ListPlayRequest(2, 1))).getData();
        assertEquals(3, all.getTotal());
        assertEquals(2, all.getPageNo());
        assertEquals(1, all.getList().size());
        assertEquals("started", all.getList().get(0).getTitle());
    }

    @Test
    public void playInfoOfAPlay() {
        long playId = play("details", null);
        PlayInfo info = ok(client.execute(new PlayInfoRequest(playId))).getData();
        assertEquals(playId, info.getPlayId());
        // room("liver") returns the room of that liver, the same one play() used.
        assertEquals(room("liver"), info.getRoomId());
        assertEquals("details", info.getTitle());
        assertEquals(0, info.getStatus());
        assertNull(info.getReplayUrl());
        // Only one play exists here, so id 42 was never assigned.
        refused(client.execute(new PlayInfoRequest(42)), 404, "unknown play");
    }

    @Test
    public void updateReplaySetsTheUrlAndRecordsAFile() {
        long playId = play("show", null);
        ok(client.execute(new UpdateReplayRequest(playId, "http://replay/show.mp4")));
        PlayInfo info = ok(client.execute(new PlayInfoRequest(playId))).getData();
        assertEquals("http://replay/show.mp4", info.getReplayUrl());
        // Setting a replay moves the status to 2.
        assertEquals(2, info.getStatus());
        // The replay URL is also found as a media file by the play's id.
        Media media = ok(client.execute(new SearchReplayRequest(playId))).getData();
        assertEquals(1, media.getTotalCount());
        assertEquals("http://replay/show.mp4", media.getMediaInfoSet().get(0).getMediaUrl());
    }

    @Test
    public void searchReplaysNewestFirstPaged() {
        long playId = play("show", null);
        play("other", null);
        ok(client.execute(new UpdateReplayRequest(playId, "http://replay/1.mp4")));
        ok(client.execute(new UpdateReplayRequest(playId, "http://replay/2.mp4")));
        // playId + 1 is 'other', created right after, so this replay checks that the search
        // filters by play id.
        ok(client.execute(new UpdateReplayRequest(playId + 1, "http://replay/other.mp4")));

        // Two files for this play, and the one added last comes first.
        Media first = ok(client.execute(new SearchReplayRequest(playId))).getData();
        assertEquals(2, first.getTotalCount());
        assertEquals("http://replay/2.mp4", first.getMediaInfoSet().get(0).getMediaUrl());
        // Page 2 of size 1 holds only the older of the two files.
        Media second = ok(client.execute(new SearchReplayRequest(playId, 2, 1))).getData();
        MediaInfo older = second.getMediaInfoSet().get(0);
        assertEquals(1, second.getMediaInfoSet().size());
        assertEquals("http://replay/1.mp4", older.getMediaUrl());
        assertNotNull(older.getFileId());
        // The file was recorded moments ago, so its time is close to now.
        assertAbout(System.currentTimeMillis(), older.getCreateTime().getTime());
    }

    @Test
    public void putAccountToImNeedsAnId() {
        account("carol");
        // After registration the account can own an IM room.
        assertNotNull(ok(client.execute(new CreateIMRoomRequest("live", "carol"))).getData().getRoomId());
        // An account without an id is refused with 400.
        refused(client.execute(new PutAccountToIm(new IMAccount())), 400, "id is required");
    }

    @Test
    public void createImRoomForARegisteredLiver() {
        String roomId = imRoom();
        // Unlike CreateRoomRequest, each IM room request makes a new room even for the same liver.
        assertFalse(roomId.equals(imRoom()));
        refused(client.execute(new CreateIMRoomRequest("live", "stranger")), 404, "unknown account");
    }

    @Test
    public void userSigExpiresAfterTheGivenSeconds() {
        account("dave");
        // The expiry is compared in epoch milliseconds: 60 seconds gives about now + 60000.
        UserSig sig = ok(client.execute(new UserSigRequest("dave", 60))).getData();
        assertFalse(sig.getUserSig().isEmpty());
        assertAbout(System.currentTimeMillis() + 60000, sig.getExpireTime());
        // With no duration given, the sig outlives the 60-second one and has a different value.
        UserSig byDefault = ok(client.execute(new UserSigRequest("dave"))).getData();
        assertTrue(byDefault.getExpireTime() > sig.getExpireTime());
        assertFalse(sig.getUserSig().equals(byDefault.getUserSig()));
        refused(client.execute(new UserSigRequest("nobody")), 404, "unknown account");
    }

    @Test
    public void sendMessageToARoom() {
        ok(send(imRoom(), "erin"));
        // An unknown room is refused with 404 even though the sender is registered.
        refused(send("no-room", "erin"), 404, "unknown room");
    }

    @Test
    public void forbiddenAccountsCannotSend() {
        String roomId = imRoom();
        // Bans two accounts; 'hugo', not banned, can still send.
        ok(client.execute(new ForbidMsgRequest(roomId, "frank", "gina")));
        refused(send(roomId, "gina"), 403, "forbidden");
        ok(send(roomId, "hugo"));
    }

    @Test
    public void listForbiddenAccountsWhoseBanRuns() {
        String roomId = imRoom();
        // 'frank' and 'gina' get 600 and 'ivan' gets 0. Only the first two are listed, in the
        // order given, so a 0 duration leaves an account out.
        ok(client.execute(new ForbidMsgRequest(roomId, 600, "frank", "gina")));
        ok(client.execute(new ForbidMsgRequest(roomId, 0, "ivan")));
        assertEquals(Arrays.asList("frank", "gina"),
                ok(client.execute(new ListForbidAccountRequest(roomId))).getData().getForbidIds());
    }

    @Test
    public void shutUpARoomAndOpenIt() {
        String roomId = imRoom();
        ok(client.execute(new RoomShutUpRequest(roomId, true)));
        // While the room is shut up, senders are refused with 403; after reopening, the same
        // sender gets through.
        refused(send(roomId, "jane"), 403, "shut up");
        ok(client.execute(new RoomShutUpRequest(roomId, false)));
        ok(send(roomId, "jane"));
    }

    @Test
    public void searchMediaOfAStreamInATimeWindow() {
        long now = System.currentTimeMillis();
        // Three files of stream 'demo' exist without any test setup, and the first returned is
        // about an hour old.
        Media all = ok(client.execute(new SearchMediaRequest(1, 10, "demo"))).getData();
        assertEquals(3, all.getTotalCount());
        MediaInfo newest = all.getMediaInfoSet().get(0);
        assertEquals("demo", newest.getStreamName());
        assertAbout(now - HOUR, newest.getCreateTime().getTime());

        // 5 * HOUR / 2 is 9000000 ms, two and a half hours. Two of the three files fall in that
        // window, and page size 1 returns only the newest.
        Media window = ok(client.execute(new SearchMediaRequest(1, 1, "demo", now - 5 * HOUR / 2, now))).getData();
        assertEquals(2, window.getTotalCount());
        assertEquals(1, window.getMediaInfoSet().size());
        assertEquals(newest.getFileId(), window.getMediaInfoSet().get(0).getFileId());
        // An unknown stream gives an empty result, not an error.
        assertEquals(0, ok(client.execute(new SearchMediaRequest(1, 10, "none"))).getData().getTotalCount());
    }

    @Test
    public void editMediaMakesANewFileOfTheStream() {
        // Takes the third 'demo' file as the source of the edit.
        String fileId = ok(client.execute(new SearchMediaRequest(1, 10, "demo"))).getData()
                .getMediaInfoSet().get(2).getFileId();
        // Two pieces cut from the same file: one with the float arguments 1.5 and 30, one with
        // only the file id.
        String taskId = ok(client.execute(new EditMediaRequest("live",
                new MediaEditInfo(fileId, 1.5f, 30f), new MediaEditInfo(fileId)))).getData().getTaskId();
        assertNotNull(taskId);
        Media media = ok(client.execute(new SearchMediaRequest(1, 10, "demo"))).getData();
        // The edit adds one file to the stream, making four, and the new file comes first in place
        // of its source.
        assertEquals(4, media.getTotalCount());
        assertFalse(fileId.equals(media.getMediaInfoSet().get(0).getFileId()));
        assertAbout(System.currentTimeMillis(), media.getMediaInfoSet().get(0).getCreateTime().getTime());
        // An edit naming a file id that does not exist is refused with 404.
        refused(client.execute(new EditMediaRequest("live", new MediaEditInfo("lost"))), 404, "unknown file");
    }

    @Test
    public void forbidAStreamWithReasonAndResumeTime() {
        long resume = System.currentTimeMillis() + HOUR;
        // The resume time is absolute epoch milliseconds, one hour ahead.
        ok(client.execute(new ForbidStreamRequest("live", "s1", "spam", resume)));
        ForbidStream stream = ok(client.execute(new ListForbidStreamRequest(1, 10))).getData()
                .getForbidStreamList().get(0);
        assertEquals("live", stream.getAppName());
        assertEquals("s1", stream.getStreamName());
        assertEquals("spam", stream.getReason());
        assertAbout(System.currentTimeMillis(), stream.getCreateTime().getTime());
        // Both sides are divided by 1000, so sub-second precision need not survive the round trip.
        assertEquals(resume / 1000, stream.getExpireTime().getTime() / 1000);
    }

    @Test
    public void listForbiddenStreamsWhoseResumeTimeIsAhead() {
        ok(client.execute(new ForbidStreamRequest("live", "s1")));
        // The resume time has already passed, so s2 drops out of the list, while s1 and s3 have no
        // resume time and stay.
        ok(client.execute(new ForbidStreamRequest("live", "s2", System.currentTimeMillis() - 1000)));
        ok(client.execute(new ForbidStreamRequest("live", "s3", "abuse")));
        // Page 2 of size 1 of the two listed streams holds s3, the later one, and its expiry is
        // null.
        ForbidStreams page = ok(client.execute(new ListForbidStreamRequest(2, 1))).getData();
        assertEquals(2, page.getTotalCount());
        assertEquals(1, page.getForbidStreamList().size());
        assertEquals("s3", page.getForbidStreamList().get(0).getStreamName());
        assertNull(page.getForbidStreamList().get(0).getExpireTime());
    }

    @Test
    public void resumeAForbiddenStream() {
        ok(client.execute(new ForbidStreamRequest("live", "s1")));
        ok(client.execute(new ResumeStreamRequest("live", "s1")));
        // Resuming removes the stream from the list.
        assertEquals(0, ok(client.execute(new ListForbidStreamRequest(1, 10))).getData().getTotalCount());
        // A second resume is refused with 404 because the stream is no longer forbidden.
        refused(client.execute(new ResumeStreamRequest("live", "s1")), 404, "not forbidden");
    }

    @Test
    public void dropAStream() {
        ok(client.execute(new DropStreamRequest("live", "s1")));
        // A null stream name is refused with 400 before any drop.
        refused(client.execute(new DropStreamRequest("live", null)), 400, "streamName is required");
    }

    /**
     * Appends each of its calls to a shared list, and afterResponse returns replacement; the field
     * stays null unless a test sets it.
     */
    private static class Recorder implements HttpInterceptor {
        final String name;
        final List<String> calls;
        HttpResponse replacement;

        Recorder(String name, List<String> calls) {
            this.name = name;
            this.calls = calls;
        }

        @Override
        public void beforeRequest(HttpRequest request, HttpProfile profile) {
            calls.add("before " + name);
        }

        @Override
        public HttpResponse afterResponse(HttpRequest request, HttpProfile profile, HttpResponse response, Exception e) {
            // ' error' is added when the call failed with an exception, so tests can see that the
            // interceptor ran on the failure path.
            calls.add("after " + name + (e == null ? "" : " error"));
            return replacement;
        }
    }

    private static HttpResponse reply(String json) {
        // Status 200, no headers, and the given JSON as the body.
        return new DefaultHttpResponse(200, new DefaultHttpHeader(), json);
    }

    @Test
    public void interceptorsNestAndMayReplaceTheReply() {
        List<String> calls = new ArrayList<String>();
        Recorder outer = new Recorder("outer", calls);
        // Added first, so it runs first before the request and last after the response, and the
        // recorded order nests like method calls.
        client.getHttpClient().addInterceptor(outer);
        client.getHttpClient().addInterceptor(new Recorder("inner", calls));
        // Only outer sets a reply, and it runs last, so its body is what the client decodes;
        // inner's null return does not stop the call.
        outer.replacement = reply("{\"code\":200,\"data\":{\"roomId\":\"swapped\",\"created\":true}}");
        CreateRoomResponse response = ok(client.execute(new CreateRoomRequest("live", "kim")));
        assertEquals(Arrays.asList("before outer", "before inner", "after inner", "after outer"), calls);
        assertEquals("swapped", response.getData().getRoomId());
    }

    @Test
    public void profileAndOwnHttpClientAreUsed() {
        URI stubUri = URI.create(stub.endpoint());
        DefaultHttpProfile profile = new DefaultHttpProfile();
        profile.setEndpoint("live.invalid");
        // Names under .invalid never resolve, so the request succeeds only by going through this
        // HTTP proxy, which is the test's own server.
        profile.setProxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(stubUri.getHost(), stubUri.getPort())));
        profile.setConnectTimeout(2000);
        profile.setReadTimeout(2000);
        client.setHttpProfile(profile);
        assertEquals("http://live.invalid", client.getHttpProfile().getEndpoint());
        assertTrue(ok(client.execute(new CreateRoomRequest("live", "lee"))).getData().isCreated());

        final List<String> sent = new ArrayList<String>();
        // Replaces the transport with one that records each call and returns a fixed body that has
        // no 'created' field.
        client.setHttpClient(new AbstractHttpClient() {
            @Override
            public HttpResponse sendRequest(HttpRequest request, HttpProfile profile) {
                sent.add(request.getMethod() + " " + profile.getEndpoint() + request.getURL());
                return reply("{\"code\":200,\"data\":{\"roomId\":\"own\"}}");
            }
        });
        assertEquals("own", ok(client.execute(new CreateRoomRequest("live", "lee"))).getData().getRoomId());
        // CreateRoomRequest goes out as POST to /room/create on the profile's endpoint, and
        // execute made exactly one call.
        assertEquals(Arrays.asList("POST http://live.invalid/room/create"), sent);
    }

    @Test
    public void errorsAreRefusalsOrExceptions() {
        // The same request sent to a path the server does not serve.
        CreateRoomRequest unknownPath = new CreateRoomRequest("live", "max") {
            @Override
            public String uri() {
                return "/no/such/path";
            }
        };
        try {
            client.execute(unknownPath);
            fail("an HTTP 404 must throw");
        } catch (LiveRequestException e) {
            // An HTTP error status surfaces as LiveRequestException, whose message begins with the
            // status code.
            assertTrue(e.getMessage(), e.getMessage().startsWith("404"));
        }
        CreateRoomRequest wrongMethod = new CreateRoomRequest("live", "max") {
            @Override
            public String method() {
                return "PUT";
            }
        };
        try {
            client.execute(wrongMethod);
            fail("an HTTP 405 without a body must throw");
        } catch (LiveRequestException e) {
            // With no body, the status code is followed directly by a newline.
            assertTrue(e.getMessage(), e.getMessage().startsWith("405\n"));
        }

        List<String> calls = new ArrayList<String>();
        Recorder rescuer = new Recorder("rescuer", calls);
        rescuer.replacement = reply("{\"code\":403,\"message\":\"rescued\"}");
        client.getHttpClient().addInterceptor(rescuer);
        // With an interceptor that returns a reply, the same 404 becomes a normal refusal: the
        // interceptor is given the exception, and its reply is decoded instead.
        refused(client.execute(unknownPath), 403, "rescued");
        // The first entry is 'before rescuer'; the second shows that afterResponse received the
        // exception.
        assertEquals("after rescuer error", calls.get(1));

        rescuer.replacement = DefaultHttpResponse.EMPTY;
        // When an interceptor returns DefaultHttpResponse.EMPTY, execute returns null instead of a
        // response, even for a request that works.
        assertNull(client.execute(new CreateRoomRequest("live", "max")));
    }
}

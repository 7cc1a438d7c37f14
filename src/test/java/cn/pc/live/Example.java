/*
 * Runs three calls in order against the endpoint, each feeding the next. Creating a room yields
 * the roomId for the play. Creating the play yields the playId for the info lookup. Each step
 * prints to stderr and ends main when the client returns null or the response carries an error, so
 * later steps never read missing data.
 */
package cn.pc.live;

import cn.pc.live.client.DefaultLiveClient;
import cn.pc.live.client.LiveClient;
import cn.pc.live.model.play.PlayContext;
import cn.pc.live.model.play.PlayInfo;
import cn.pc.live.request.play.CreatePlayRequest;
import cn.pc.live.request.play.PlayInfoRequest;
import cn.pc.live.request.room.CreateRoomRequest;
import cn.pc.live.response.play.CreatePlayResponse;
import cn.pc.live.response.play.PlayInfoResponse;
import cn.pc.live.response.room.CreateRoomResponse;

/**
 * The README's example, not a test: creates a room, a play in it, and reads the play back from the
 * endpoint given as argument (the stand-in back end, say).
 */
public class Example {

    public static void main(String[] args) {
        LiveClient client = new DefaultLiveClient();
        // With no argument the client calls port 8080 on the local host.
        client.getHttpProfile().setEndpoint(args.length > 0 ? args[0] : "http://127.0.0.1:8080");

        CreateRoomResponse room = client.execute(new CreateRoomRequest("live", "liver-1"));
        // Null is tested first, since errorInfo() cannot be called on a null response.
        if (room == null || room.hasError()) {
            System.err.println("create room failed: " + (room == null ? "no response" : room.errorInfo()));
            return;
        }
        System.out.println("room " + room.getData().getRoomId() + ", created: " + room.getData().isCreated());

        PlayContext context = new PlayContext();
        context.setTitle("Opening night");
        // 3600000 ms is one hour, so the play is due an hour from now; the last line prints this
        // same epoch value as read back.
        context.setExpectedStartTime(System.currentTimeMillis() + 3600000L);
        CreatePlayResponse play = client.execute(new CreatePlayRequest(room.getData().getRoomId(), context));
        if (play == null || play.hasError()) {
            System.err.println("create play failed: " + (play == null ? "no response" : play.errorInfo()));
            return;
        }
        System.out.println("play " + play.getData().getPlayId());

        PlayInfoResponse info = client.execute(new PlayInfoRequest(play.getData().getPlayId()));
        if (info == null || info.hasError()) {
            System.err.println("play info failed: " + (info == null ? "no response" : info.errorInfo()));
            return;
        }
        PlayInfo data = info.getData();
        System.out.println("play " + data.getPlayId() + " in " + data.getRoomId() + ": '" + data.getTitle()
                + "', status " + data.getStatus() + ", starts at " + data.getExpectedStartTime());
    }
}

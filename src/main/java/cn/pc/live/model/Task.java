/*
 * Mutable holder for a single task identifier, exposed through a getter and setter.
 */
package cn.pc.live.model;

public class Task {

    String taskId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}

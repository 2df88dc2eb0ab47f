/*
 * Keeps cancellable MapTask objects in two static maps that every registry instance shares. Each
 * registry is bound to one routeId. register hands out a global sequence id, stores the task under
 * that id and records it as the route's current task. cancelCurrent finds the route's current id
 * and passes it to cancelById, which cancels the task and removes both map entries.
 */
package com.didi.hawiinav.plan;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.didi.hawaii.task.MapTask;

public class MapTaskRegistry {

    /**
     * Starts at 1 and is shared by all registries, so ids are unique across routes and 0 is never
     * issued, which cancelCurrent reads as no task.
     */
    private static int sequence = 1;

    public static final int TASK_MAIN_ROUTE = 1;

    public static final int TASK_SUB_ROUTE = 2;

    public static final int TASK_REROUTE = 3;

    public static final int TASK_MULTI_ROUTE = 4;

    public static final int TASK_TRAFFIC = 5;

    public static final int TASK_ETA = 6;

    public static final int TASK_LANE = 7;

    public static final int TASK_ROAD_INFO = 8;

    public static final int TASK_EVENT = 9;

    public static final int TASK_CAMERA = 10;

    public static final int TASK_SERVICE_AREA = 11;

    public static final int TASK_TOLL = 12;

    public static final int TASK_WEATHER = 13;

    public static final int TASK_PARKING = 14;

    public static final int TASK_START_POINT = 15;

    public static final int TASK_END_POINT = 16;

    public static final int TASK_VIA_POINT = 17;

    public static final int TASK_PREVIEW = 18;

    public static final int TASK_REPORT = 19;

    public static final int TASK_FEEDBACK = 20;

    public static final int TASK_SEARCH = 21;

    public static final int TASK_BUBBLE = 22;

    public static final int TASK_LOG = 23;

    public static final int TASK_CONFIG = 24;

    /**用来保存请求的task
     */
    private static SparseArray<MapTask> taskMap = new SparseArray<>();

    /**用来保存请求的taskId
     */
    private static SparseIntArray taskIdMap = new SparseIntArray();

    private final int stateIdle;

    private final int stateRunning;

    private final int stateDone;

    /**
     * Key under which this registry's current task id sits in taskIdMap; two registries created
     * with the same routeId share that one slot.
     */
    private int routeId;

    public static MapTaskRegistry create(int routeId) {
        return new MapTaskRegistry(routeId);
    }

    private MapTaskRegistry(int routeId) {
        stateIdle = 0;
        stateRunning = 1;
        stateDone = 2;
        this.routeId = routeId;
    }

    /** 保存本路线当前的task, 返回它的taskId
     */
    public int register(MapTask task) {
        int taskId = sequence++;
        taskMap.put(taskId, task);
        // Replaces any earlier id for this route, so an earlier task stays in taskMap and can then
        // be cancelled only through cancelById with its own id.
        taskIdMap.put(routeId, taskId);
        return taskId;
    }

    /** 取消当前task
     *
     */
    public void cancelCurrent() {
        // SparseIntArray.get returns 0 for a missing key, hence the check for 0 below.
        int taskId = taskIdMap.get(routeId);
        if(taskId != 0) {
            cancelById(taskId);
        }
    }

    /** 通过taskId取消task
     */
    public void cancelById(int taskId) {
        // An unknown id is tolerated: nothing is cancelled, but both deletes still run.
        MapTask mapTask = taskMap.get(taskId);
        if(mapTask != null) {
            mapTask.cancel(true);
        }
        taskMap.delete(taskId);
        // The route's current entry is cleared whichever id was passed; for example, cancelling an
        // older id 3 while the current id is 5 also forgets 5.
        taskIdMap.delete(routeId);
    }

    /**
     * Returns false when routeId equals TASK_VIA_POINT, TASK_PREVIEW or TASK_START_POINT (17, 18,
     * 15) and true otherwise, so here routeId is checked against the task-type constants.
     */
    private boolean canReroute() {
        return !(routeId == TASK_VIA_POINT ||
                routeId == TASK_PREVIEW ||
                routeId == TASK_START_POINT);
    }
}

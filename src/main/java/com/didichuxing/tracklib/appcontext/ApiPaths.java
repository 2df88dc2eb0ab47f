package com.didichuxing.tracklib.appcontext;

/**
 * API 路径常量集合。
 */
public interface ApiPaths {

    // 时间同步
    String TIME_SYNC_PATH = "kop.time";

    // 司机信息上报
    String REPORT_DRIVER_INFO = "pf.dss.reportDriverInfo";

    // 实时保活
    String HEARTBEAT = "pf.dss.heatbeat";

    // 上传行程信息（行程开始）
    String START_JOURNEY = "pf.dss.startJourney";

    // 实时保活（含IMU）
    String HEARTBEAT_WITH_IMU = "pf.dss.heartbeatWithIMU";

    // 上传风险信息
    String UPLOAD_RISK_INFO = "pf.dss.uploadRiskInfo";

    // 按位置获取驾驶预警数据
    String GET_DRIVING_WARN_DATA = "dss.xuanwu.b.getDrivingWarnDataByLocation";

    // 上传行程信息（结束）
    String END_JOURNEY = "pf.dss.endJourney";

    // 上报驾驶风险
    String REPORT_DRIVING_RISK = "pf.dss.reportDrivingRisk";

    // 豁免分心驾驶
    String DISTRACTION_EXEMPT = "pf.dss.distractionExempt";

    // 开启分心驾驶
    String START_DISTRACTION = "pf.dss.startDistraction";

    // 结束分心驾驶
    String END_DISTRACTION = "pf.dss.endDistraction";

    // 记录碰撞告警
    String REPORT_BUMP_ALERT = "dss.xuanwu.b.reportBumpAlert";

    // 上报风险行为
    String REPORT_RISK_BEHAVIOR = "pf.dss.reportRiskBehavior";

    // 上报突发信息
    String REPORT_SUDDEN_INFO = "pf.dss.reportSuddenInfo";

    // 上传碰撞信息
    String REPORT_COLLISION = "pf.dss.reportCollision";

    // 获取规则信息
    String GET_RULE_INFO = "pf.dss.getRuleInfo";

    // 行程安全通话
    String RIDE_SAFE_CALL = "lj.dss.d.rideSafeCall";

    // 行程安全点位
    String RIDE_SAFE_POINTS = "lj.dss.d.rideSafePoints";
}

/*
 * Drives one driver order through its status steps on a Baidu map. Each order gets one TrackItem,
 * kept in a static map keyed by order id, and a second static pool holds newer copies of orders
 * that are applied when an item is built or asks for its latest order. setOrder parses the order's
 * string fields into direction, type, status, times and LatLng points, and it is rerun after every
 * update. task(op) picks a confirmation dialog from the cached status; a confirmed dialog captures
 * the current position from DrivingTrace and calls reqOp, which posts the step to the server,
 * writes the returned status back and reports through op.callback. Finishing a drop-off is split:
 * the dialog becomes a progress spinner, and routeDistance, called afterwards with the measured
 * distance, sends the request.
 */
package cn.quadavan.maindriver.lbsapi.model;

import android.content.Context;

import cn.quadavan.maindriver.bean.OrderInfo;
import cn.quadavan.maindriver.common.MyApplication;
import cn.quadavan.maindriver.common.MyHelper;
import cn.quadavan.maindriver.http.RemoteDataHandler;
import cn.quadavan.maindriver.http.ResponseData;
import cn.quadavan.maindriver.lbsapi.trace.DrivingTrace;
import cn.quadavan.maindriver.lbsapi.util.BitmapUtil;
import cn.quadavan.maindriver.lbsapi.util.CommonUtil;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class TrackItem {

    /**
     * Registry of live items, one per order id; the constructor adds to it and getItem reads it.
     */
    static private Map<String, TrackItem> map = new HashMap<>(); //key=orderid
    /**
     * Newer order copies waiting to be applied; popUpdatedPool removes an entry as it reads it, so
     * each copy is applied once.
     */
    static private Map<String, OrderInfo> updatedPool = new HashMap<>();
    /**
     * Used for dialogs and to reach the application's request params; getItem replaces it when
     * called with a non-null context.
     */
    public Context context;
    private OrderInfo mOrder;
    private int directionType; //1=接，2=送
    /**
     * Type 6 is handled specially: on pickup its drop point is the end address, and the distance
     * methods skip the confirmation prompt for it.
     */
    private int orderType;
    /**
     * Cached by setOrder and read only by task(); the other methods reparse the status from
     * mOrder.
     */
    private int orderStatus; //5=出发，10=行驶中，15=服务完成
    /**
     * Set by progressAlert; routeDistance and drivingDistance dismiss or reshape it, so
     * progressAlert must run before them.
     */
    private SweetAlertDialog progressDlg = null;
    /**
     * Callback for the current task() call; cancel buttons and server replies report through it.
     */
    private ITrackOp op = null;

    /**
     * Stays 0 until the order carries a value for it.
     */
    private long startTime = 0;
    private long endTime = 0;
    private LatLng startPoint = null;
    private LatLng endPoint = null;
    /**
     * Positions where each step was confirmed, either captured from DrivingTrace at confirmation
     * or parsed from the order's stored points.
     */
    private LatLng opStartedPoint = null;
    private LatLng opArrivedPoint = null;
    private LatLng opPickedPoint = null;
    private LatLng opFinishedPoint = null;

    /**
     * Returns the registered item for orderId, or null if no TrackItem was built for it; a
     * non-null context replaces the stored one so later dialogs use the caller's context.
     */
    public static TrackItem getItem(Context context, String orderId) {
        TrackItem item = map.get(orderId);
        if (null != item) {
            if (null != context) {
                item.context = context;
            }
            return item;
        }

        return null;
    }

    /**
     * A pooled newer copy of the order wins over the one passed in, and registering under the id
     * replaces any earlier item for the same order.
     */
    public TrackItem(Context context, OrderInfo order) {
        this.context = context;
        mOrder = popUpdatedPool(order.getId());
        if (null == mOrder) {
            mOrder = order;
        }
        setOrder(mOrder);
        map.put(mOrder.getId(), this);
    }

    /**
     * A later push for the same id overwrites the earlier copy; the copy waits until the
     * constructor or getLatestOrder consumes it.
     */
    public static void pushUpdatedPool(OrderInfo order) {
        updatedPool.put(order.getId(), order);
    }

    /**
     * Returns and removes the pooled copy for orderId, or null if none is waiting.
     */
    private OrderInfo popUpdatedPool(String orderId) {
        OrderInfo item = updatedPool.get(orderId);
        if (null != item) {
            updatedPool.remove(orderId);
            return item;
        }

        return null;
    }

    /**
     * Values are parsed with Integer, Long and Double parse methods, so a null or non-numeric
     * field throws. Times and op points are only assigned when present and are never cleared, so
     * an update that lacks them keeps the earlier values.
     */
    private void setOrder(OrderInfo order) {
        mOrder = order;
        directionType = Integer.parseInt(mOrder.getDirectionType());
        orderType = Integer.parseInt(mOrder.getOrderType());
        orderStatus = Integer.parseInt(mOrder.getKmDriverConfirmStatus());
        if (!MyHelper.isEmpty(mOrder.getKmDriverPickupTimeStart())) {
            startTime = Long.parseLong(mOrder.getKmDriverPickupTimeStart());
        }
        // End time falls back to the arrived time, then to the picked time; with End empty and
        // Arrived set, Arrived is used even if Picked is also set.
        if (!MyHelper.isEmpty(mOrder.getKmDriverPickupTimeEnd())) {
            endTime = Long.parseLong(mOrder.getKmDriverPickupTimeEnd());
        } else {
            if (!MyHelper.isEmpty(mOrder.getKmDriverPickupTimeArrived())) {
                endTime = Long.parseLong(mOrder.getKmDriverPickupTimeArrived());
            } else {
                if (!MyHelper.isEmpty(mOrder.getKmDriverPickupTimePicked())) {
                    endTime = Long.parseLong(mOrder.getKmDriverPickupTimePicked());
                }
            }
        }

        // For pickup the route runs from the start address to the car park; any other direction
        // runs from the car park to the end address.
        if (1 == directionType) {
            startPoint = new LatLng(Double.parseDouble(mOrder.getStartAddressLat()), Double.parseDouble(mOrder.getStartAddressLng()));
        } else {
            startPoint = new LatLng(Double.parseDouble(mOrder.getCarParkLat()), Double.parseDouble(mOrder.getCarParkLng()));
        }

        if (1 == directionType) {
            // Type 6 on pickup ends at the end address instead of the car park.
            if (6 == orderType) {
                endPoint = new LatLng(Double.parseDouble(mOrder.getEndAddressLat()), Double.parseDouble(mOrder.getEndAddressLng()));
            } else {
                endPoint = new LatLng(Double.parseDouble(mOrder.getCarParkLat()), Double.parseDouble(mOrder.getCarParkLng()));
            }
        } else {
            endPoint = new LatLng(Double.parseDouble(mOrder.getEndAddressLat()), Double.parseDouble(mOrder.getEndAddressLng()));
        }

        // points are stored as "lng-lat"
        if (!MyHelper.isEmpty(order.getKmDriverOpStartedPoint())) {
            // Splitting on '-' gives [lng, lat], so index 1 is the latitude: "121.5-31.2" becomes
            // LatLng(31.2, 121.5).
            String[] point = order.getKmDriverOpStartedPoint().split("-");
            opStartedPoint = new LatLng(Double.parseDouble(point[1]), Double.parseDouble(point[0]));
        }
        if (!MyHelper.isEmpty(order.getKmDriverOpArrivedPoint())) {
            String[] point = order.getKmDriverOpArrivedPoint().split("-");
            opArrivedPoint = new LatLng(Double.parseDouble(point[1]), Double.parseDouble(point[0]));
        }
        if (!MyHelper.isEmpty(order.getKmDriverOpPickedPoint())) {
            String[] point = order.getKmDriverOpPickedPoint().split("-");
            opPickedPoint = new LatLng(Double.parseDouble(point[1]), Double.parseDouble(point[0]));
        }
        if (!MyHelper.isEmpty(order.getKmDriverOpFinishedPoint())) {
            String[] point = order.getKmDriverOpFinishedPoint().split("-");
            opFinishedPoint = new LatLng(Double.parseDouble(point[1]), Double.parseDouble(point[0]));
        }
    }

    /**
     * Replaces the order and rederives every cached field; pending pool entries are left alone.
     */
    public void updateOrder(OrderInfo order) {
        setOrder(order);
    }

    /**
     * Consumes any pooled copy for this order, applies it and returns it; otherwise returns the
     * current order unchanged.
     */
    public OrderInfo getLatestOrder() {
        OrderInfo orderInfo = popUpdatedPool(mOrder.getId());
        if (null != orderInfo) {
            setOrder(orderInfo);
            return orderInfo;
        }
        return mOrder;
    }

    /**
     * While a pickup is at status 5 or 10 the target is the start point; after that, and for any
     * other direction, it is the end point.
     */
    public LatLng getTargetPoint() {
        int orderStatus = Integer.parseInt(mOrder.getKmDriverConfirmStatus());
        LatLng targetPoint = null;
        if (1 == directionType) {
            if (5 == orderStatus || 10 == orderStatus) {
                targetPoint = startPoint;
            } else {
                targetPoint = endPoint;
            }
        } else {
            targetPoint = endPoint;
        }

        return targetPoint;
    }

    /**
     * Uses the same rule as getTargetPoint, so the marker icon matches the target position.
     */
    public BitmapDescriptor getTargetIcon() {
        int orderStatus = Integer.parseInt(mOrder.getKmDriverConfirmStatus());
        BitmapDescriptor targetIcon = null;
        if (1 == directionType) {
            if (5 == orderStatus || 10 == orderStatus) {
                targetIcon = BitmapUtil.getPassengerIcon();
            } else {
                targetIcon = BitmapUtil.getEndIcon();
            }
        } else {
            targetIcon = BitmapUtil.getEndIcon();
        }

        return targetIcon;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public LatLng getOpStartedPoint() {
        return opStartedPoint;
    }

    public LatLng getOpArrivedPoint() {
        return opArrivedPoint;
    }

    public LatLng getOpPickedPoint() {
        return opPickedPoint;
    }

    public LatLng getOpFinishedPoint() {
        return opFinishedPoint;
    }

    /**
     * Reads the status from mOrder, so it reflects a reply handled by reqOp as soon as that reply
     * arrives.
     */
    public boolean isFinished() {
        return (15 == Integer.parseInt(mOrder.getKmDriverConfirmStatus())) ? true : false;
    }

    /**
     * Finishes the drop-off started in tasking using the distance measured along the route;
     * tasking must already have set progressDlg and opFinishedPoint.
     */
    public void routeDistance(double distance) {

        if (6 == orderType) {
            progressDlg.dismissWithAnimation();
            reqOp(opFinishedPoint, distance);
            return;
        }

        // estimated pickup distance, in meters
        double pickuDis = Double.parseDouble(mOrder.getKmPickUpDistance()) * 1000;

        // When the trip is shorter than estimated, the spinner becomes a success dialog asking the
        // driver to bill by the measured distance; confirm sends it, cancel reports failure
        // without a request.
        if (distance < pickuDis) {

            progressDlg.setTitleText("实际" + fmtDis(distance) + ",以此核算费用?").setContentText("预计里程" + fmtDis(pickuDis));
            progressDlg.setConfirmText(" 确定 ").setCancelText(" 取消 ");
            progressDlg.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    reqOp(opFinishedPoint, distance);
                }
            }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    op.callback(false, null);
                }
            }).changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
        } else {
            // At or above the estimate, no distance is passed, so the request omits the distance
            // parameter.
            progressDlg.dismissWithAnimation();
            reqOp(opFinishedPoint, null);
        }
    }

    /**
     * Like routeDistance, but it reports getTargetPoint(), and when the trip is shorter than
     * estimated it opens a new dialog instead of reusing progressDlg.
     */
    public void drivingDistance(final double distance) {

        if (6 == orderType) {
            progressDlg.dismissWithAnimation();
            reqOp(getTargetPoint(), distance);
            return;
        }

        // estimated pickup distance, in meters
        double pickuDis = Double.parseDouble(mOrder.getKmPickUpDistance()) * 1000;

        if (distance < pickuDis) {

            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
            sweetAlertDialog.setTitleText("实际" + fmtDis(distance) + ",以此核算费用?").setContentText("预计里程" + fmtDis(pickuDis));
            sweetAlertDialog.setConfirmText(" 确定 ").setCancelText(" 取消 ");
            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    reqOp(getTargetPoint(), distance);
                }
            }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    op.callback(false, null);
                }
            }).show();
        } else {
            reqOp(getTargetPoint(), null);
        }
    }

    /**
     * Dispatches on orderStatus as cached by the last setOrder. Statuses other than 5, 10 and 15
     * do nothing and op is not called.
     */
    public void task(ITrackOp op) {

        this.op = op;
        switch (orderStatus) {
            case 5:
                taskStart();
                break;
            case 10:
                tasking();
                break;
            case 15:
                taskHistory();
                break;
            default:
                break;
        }
    }

    /**
     * Directions other than 1 and 2 show nothing.
     */
    private void taskStart() {

        if (1 == directionType) {
            startAlert("确定出发接客？");
        } else if (2 == directionType) {
            //超过1公里就不叫出发
            double distance = DistanceUtil.getDistance(DrivingTrace.getInstance().getCurPoint(), startPoint);
            // For drop-off, startPoint is the car park; a driver 1200 m away gets a warning whose
            // only button reports failure.
            if (1000 < distance) {
                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("未到达车场").setContentText("请前往车场，待乘客上车后再点击")
                        .setConfirmText(" 确定 ").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        op.callback(false, null);
                    }
                }).show();
            } else {
                startAlert("确定开始送客？");
            }
        }
    }

    /**
     * On confirm, the current position becomes opStartedPoint and is sent with the request; a
     * reply with status 10 then sets the start time in reqOp.
     */
    private void startAlert(String title) {
        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title).setContentText("确定后此单不可转、并及卖单，3小时后仍未完成则超时关闭")
                .setConfirmText(" 确定 ")
                .setCancelText(" 取消 ")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        opStartedPoint = DrivingTrace.getInstance().getCurPoint();
                        reqOp(opStartedPoint, null);
                    }
                }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                op.callback(false, null);
            }
        }).show();
    }

    /**
     * Pickup confirms arrival and sends it at once; drop-off only turns the dialog into a spinner
     * and records the finish point.
     */
    private void tasking() {

        if (1 == directionType) {
            new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText("确定到达接客点？")
                    .setContentText("已到达指定接客地点且已联系客人")
                    .setConfirmText(" 确定 ")
                    .setCancelText(" 取消 ")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            opArrivedPoint = DrivingTrace.getInstance().getCurPoint();
                            reqOp(opArrivedPoint, null);
                        }
                    }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    op.callback(false, null);
                }
            }).show();
        } else if (2 == directionType) {
            new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText("确定送达目的地？")
                    .setConfirmText(" 确定 ")
                    .setCancelText(" 取消 ")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // Keeps this same dialog open as a spinner and stores it in
                            // progressDlg, where routeDistance later dismisses or reuses it.
                            progressAlert(sweetAlertDialog);
                            opFinishedPoint = DrivingTrace.getInstance().getCurPoint();
                            // continued in routeDistance()
                        }
                    }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    op.callback(false, null);
                }
            }).show();
        }
    }

    private void taskPicked() {

        if (1 == directionType) {
            new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText("确定已接到客人？")
                    .setConfirmText(" 确定 ")
                    .setCancelText(" 取消 ")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            opPickedPoint = DrivingTrace.getInstance().getCurPoint();
                            reqOp(opPickedPoint, null);
                        }
                    }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    op.callback(false, null);
                }
            }).show();
        }
    }

    private void taskFinish() {

        if (1 == directionType) {
            //超过1公里就不叫达到目的地
            if (6 == orderType || 1000 >= DistanceUtil.getDistance(DrivingTrace.getInstance().getCurPoint(), endPoint)) {
                new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("确定完成服务？")
                        .setConfirmText(" 确定 ")
                        .setCancelText(" 取消 ")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                progressAlert(sweetAlertDialog);
                                opFinishedPoint = DrivingTrace.getInstance().getCurPoint();
                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        op.callback(false, null);
                    }
                }).show();
            } else {

                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("未接回车场")
                        .setContentText("请接回车场，待乘客下车后再点击")
                        .setConfirmText(" 确定 ").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        op.callback(false, null);
                    }
                }).show();
            }
        }
    }

    private void taskHistory() {

    }

    /**
     * With a dialog, it switches that dialog to a spinner with no content or cancel button; with
     * null, it shows a new spinner. Either way the spinner ends up in progressDlg.
     */
    private void progressAlert(final SweetAlertDialog sweetAlertDialog) {

        if (null != sweetAlertDialog) {
            sweetAlertDialog.setTitleText("稍等片刻...")
                    .showContentText(false).showCancelButton(false)
                    .changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDlg = sweetAlertDialog;
        } else {
            SweetAlertDialog swalDlg = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            swalDlg.show();
            progressDlg = swalDlg;
        }
    }

    /**
     * Rounds to one decimal first, then picks the unit: 0.94 shows "0米", 350.27 shows "350.3米",
     * 2500 shows "2.5公里", and exactly 1000 stays in metres because the test is strictly greater.
     */
    private String fmtDis(double distance) {

        DecimalFormat df = new DecimalFormat("0.0");
        double distance2 = Double.parseDouble(df.format(distance));

        if (distance2 < 1) {
            return "0米";
        }
        if (distance2 > 1000) {
            return "" + (distance2 / 1000) + "公里";
        }

        return "" + distance2 + "米";
    }

    /**
     * Posts the step using the application's request params plus order fields; km_driver_status
     * carries the order's current status, and the server replies with the new one.
     */
    private void reqOp(LatLng targetPoint, Double drivingDistance) {
        HashMap<String, String> params = ((MyApplication) context.getApplicationContext()).getReqParams();
        params.put("order_id", mOrder.getId());
        params.put("km_driver_status", mOrder.getKmDriverConfirmStatus());
        params.put("direction_type", String.valueOf(directionType));
        params.put("imei", CommonUtil.getUniquePsuedoID());
        // Distance and lat/lng are optional: null arguments leave those keys out.
        if (null != drivingDistance) {
            params.put("distance", String.valueOf(drivingDistance));
        }
        if (null != targetPoint) {
            params.put("lat", String.valueOf(targetPoint.latitude));
            params.put("lng", String.valueOf(targetPoint.longitude));
        }

        RemoteDataHandler.post("api_driver_info", "updateOrderKmDriverStatus", params, new RemoteDataHandler.Callback() {

            @Override
            public void dataLoaded(ResponseData data) {
                if (data.isSuccess()) {

                    // The reply's status replaces the order's, and its status_time becomes the
                    // start time at 10 or the end time at 15. setOrder then rederives the cache,
                    // so the next task() moves on to the following step.
                    int status = data.getData().optInt("status");
                    String statusTime = data.getData().optString("status_time");
                    mOrder.setKmDriverConfirmStatus("" + status);
                    if (10 == status) {
                        mOrder.setKmDriverPickupTimeStart(statusTime);
                    } else if (15 == status) {
                        mOrder.setKmDriverPickupTimeEnd(statusTime);
                    }
                    setOrder(mOrder);
                    op.callback(true, null);
                } else {
                    // Failure reports back first, then shows the server's message, or a network
                    // hint when that message is empty.
                    op.callback(false, null);
                    if (MyHelper.isEmpty(data.getMsg())) {
                        MyHelper.showMsg(context, "请检查网络连接");
                    } else {
                        MyHelper.showMsg(context, data.getMsg());
                    }
                }
            }
        });
    }
}

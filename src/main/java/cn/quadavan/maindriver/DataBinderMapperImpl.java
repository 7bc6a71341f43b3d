/*
 * Maps each data-binding layout of this module to the binding class that wraps its inflated views.
 * A layout resource id is first turned into a small internal number through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag against the one
 * expected string and builds the matching binding, splitting the work across two helper switches
 * of at most 50 cases each. The reverse direction, from a tag string to a layout resource id, goes
 * through InnerLayoutIdLookup, and InnerBrLookup turns numeric bindable-property ids back into
 * their names. All tables are filled in static initializers and only read afterwards, and
 * collectDependencies lists four further mappers for layouts this class does not cover.
 */
package cn.quadavan.maindriver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.databinding.ActivityAddDrivingLicenseBindingImpl;
import cn.quadavan.maindriver.databinding.ActivityAddDrivingPermitBindingImpl;
import cn.quadavan.maindriver.databinding.ActivityAddIdcardBindingImpl;
import cn.quadavan.maindriver.databinding.ActivityAddOnlineTaxiBindingImpl;
import cn.quadavan.maindriver.databinding.ActivityAddressDistributionBindingImpl;
import cn.quadavan.maindriver.databinding.ActivityAppointmentOrders3BindingImpl;
import cn.quadavan.maindriver.databinding.ActivityAppointmentOrdersBindingImpl;
import cn.quadavan.maindriver.databinding.ActivityArrangeMistakeBindingImpl;
import cn.quadavan.maindriver.databinding.ActivityArrangeOrdersBindingImpl;
import cn.quadavan.maindriver.databinding.ActivityArrangeValueHistoryBindingImpl;
import cn.quadavan.maindriver.databinding.ActivityBindCarBindingImpl;
import cn.quadavan.maindriver.databinding.ActivityBoundCarBindingImpl;
import cn.quadavan.maindriver.databinding.ActivityContactPassengerBindingImpl;
import cn.quadavan.maindriver.databinding.ActivityDrivingLicenseInfoBindingImpl;
import cn.quadavan.maindriver.databinding.ActivityDrivingPermitInfoBindingImpl;
import cn.quadavan.maindriver.databinding.ActivityExamBindingImpl;
import cn.quadavan.maindriver.databinding.ActivityGroupNumFeeBindingImpl;
import cn.quadavan.maindriver.databinding.ActivityHaveCarsBindingImpl;
import cn.quadavan.maindriver.databinding.ActivityIdcardInfoBindingImpl;
import cn.quadavan.maindriver.databinding.ActivityInsuranceInfoBindingImpl;
import cn.quadavan.maindriver.databinding.ActivityJoinRankBindingImpl;
import cn.quadavan.maindriver.databinding.ActivityLoginBindingImpl;
import cn.quadavan.maindriver.databinding.ActivityMyInfoBindingImpl;
import cn.quadavan.maindriver.databinding.ActivityMyRankBindingImpl;
import cn.quadavan.maindriver.databinding.ActivityOnlineTaxiInfoBindingImpl;
import cn.quadavan.maindriver.databinding.ActivityOrderDetailsBindingImpl;
import cn.quadavan.maindriver.databinding.ActivityProblemSolveBindingImpl;
import cn.quadavan.maindriver.databinding.ActivityRealNameQrcodeBindingImpl;
import cn.quadavan.maindriver.databinding.ActivityRegisterBookBindingImpl;
import cn.quadavan.maindriver.databinding.ActivityRunLicenseBindingImpl;
import cn.quadavan.maindriver.databinding.ActivityTodoDetail2BindingImpl;
import cn.quadavan.maindriver.databinding.ActivityTransportationLicenseBindingImpl;
import cn.quadavan.maindriver.databinding.ActivityVehicleInfoBindingImpl;
import cn.quadavan.maindriver.databinding.AddressDistributionDescBindingImpl;
import cn.quadavan.maindriver.databinding.AppointOrderOperationsBindingImpl;
import cn.quadavan.maindriver.databinding.ArrangeExpressItemBindingImpl;
import cn.quadavan.maindriver.databinding.ArrangeItem2BindingImpl;
import cn.quadavan.maindriver.databinding.ArrangeOrderItem2BindingImpl;
import cn.quadavan.maindriver.databinding.ArrangeOrderItem3BindingImpl;
import cn.quadavan.maindriver.databinding.ArrangeOrderItemBindingImpl;
import cn.quadavan.maindriver.databinding.ArrangePassengerInfoItemBindingImpl;
import cn.quadavan.maindriver.databinding.ArrangeSheetHeaderBindingImpl;
import cn.quadavan.maindriver.databinding.ArrangeSheetItem2BindingImpl;
import cn.quadavan.maindriver.databinding.ArrangeSheetItemBindingImpl;
import cn.quadavan.maindriver.databinding.ArrangeStationItemBindingImpl;
import cn.quadavan.maindriver.databinding.ArrangeSupplementItemBindingImpl;
import cn.quadavan.maindriver.databinding.ArrangeValueHistoryItemBindingImpl;
import cn.quadavan.maindriver.databinding.BindCarItemBindingImpl;
import cn.quadavan.maindriver.databinding.BusLineItemBindingImpl;
import cn.quadavan.maindriver.databinding.ContactPassengerItemBindingImpl;
import cn.quadavan.maindriver.databinding.DlgFerryTransferBindingImpl;
import cn.quadavan.maindriver.databinding.DlgRealNameQrcodeBindingImpl;
import com.selsaza.p.dydriver.databinding.DlgReplenishInfoBindingImpl;
import cn.quadavan.maindriver.databinding.DlgReportTimeBindingImpl;
import cn.quadavan.maindriver.databinding.DriverInfoItemBindingImpl;
import cn.quadavan.maindriver.databinding.EditOnlineTaxiRecordBindingImpl;
import cn.quadavan.maindriver.databinding.ExamHomeItemBindingImpl;
import cn.quadavan.maindriver.databinding.ExamSubjectItemBindingImpl;
import cn.quadavan.maindriver.databinding.FragmentHomeBindingImpl;
import cn.quadavan.maindriver.databinding.FragmentMeBindingImpl;
import cn.quadavan.maindriver.databinding.GroupFeeMonthItemBindingImpl;
import cn.quadavan.maindriver.databinding.GvNumberItemBindingImpl;
import cn.quadavan.maindriver.databinding.HistoryVersionItemBindingImpl;
import cn.quadavan.maindriver.databinding.ItemOrderDetailAddressBindingImpl;
import cn.quadavan.maindriver.databinding.ItemOrderEndAddressBindingImpl;
import cn.quadavan.maindriver.databinding.ItemOrderShuntBindingImpl;
import cn.quadavan.maindriver.databinding.ItemOrderStartAddressBindingImpl;
import cn.quadavan.maindriver.databinding.ItemTodoOptionBindingImpl;
import cn.quadavan.maindriver.databinding.ItemTodoOptionItemBindingImpl;
import cn.quadavan.maindriver.databinding.MainViewBindingImpl;
import cn.quadavan.maindriver.databinding.OnlineTaxiRecordItemBindingImpl;
import cn.quadavan.maindriver.databinding.OrderItemBindingImpl;
import cn.quadavan.maindriver.databinding.OrderPassengerItemBindingImpl;
import cn.quadavan.maindriver.databinding.PaperDetailItemBindingImpl;
import cn.quadavan.maindriver.databinding.PopItemType2BindingImpl;
import cn.quadavan.maindriver.databinding.PopSwopArrangeBindingImpl;
import cn.quadavan.maindriver.databinding.PopularizerItemBindingImpl;
import cn.quadavan.maindriver.databinding.RealNameQrcodeItemBindingImpl;
import cn.quadavan.maindriver.databinding.SubjectItemBindingImpl;
import cn.quadavan.maindriver.databinding.SwopArrangeItemBindingImpl;
import cn.quadavan.maindriver.databinding.TrainingHomeItemBindingImpl;
import cn.quadavan.maindriver.databinding.TrainingItemBindingImpl;
import cn.quadavan.maindriver.databinding.VehicleTaskItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so one instance can serve any number of lookups. Every table it reads
 * is static and is filled once, during class initialization.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run from 1 to 83 with no gaps. Zero is deliberately left unused, because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as "not a layout of
   * this module". Renumbering a constant means changing its put in the static block and its case
   * label together, or the lookup lands in the wrong case.
   */
  private static final int LAYOUT_ACTIVITYADDDRIVINGLICENSE = 1;

  private static final int LAYOUT_ACTIVITYADDDRIVINGPERMIT = 2;

  private static final int LAYOUT_ACTIVITYADDIDCARD = 3;

  private static final int LAYOUT_ACTIVITYADDONLINETAXI = 4;

  private static final int LAYOUT_ACTIVITYADDRESSDISTRIBUTION = 5;

  /**
   * This constant (6) and LAYOUT_ACTIVITYAPPOINTMENTORDERS3 (7) name two separate layouts. Each
   * has its own number, resource id and tag string, so neither one can stand in for the other.
   */
  private static final int LAYOUT_ACTIVITYAPPOINTMENTORDERS = 6;

  private static final int LAYOUT_ACTIVITYAPPOINTMENTORDERS3 = 7;

  private static final int LAYOUT_ACTIVITYARRANGEMISTAKE = 8;

  private static final int LAYOUT_ACTIVITYARRANGEORDERS = 9;

  private static final int LAYOUT_ACTIVITYARRANGEVALUEHISTORY = 10;

  private static final int LAYOUT_ACTIVITYBINDCAR = 11;

  private static final int LAYOUT_ACTIVITYBOUNDCAR = 12;

  private static final int LAYOUT_ACTIVITYCONTACTPASSENGER = 13;

  private static final int LAYOUT_ACTIVITYDRIVINGLICENSEINFO = 14;

  private static final int LAYOUT_ACTIVITYDRIVINGPERMITINFO = 15;

  private static final int LAYOUT_ACTIVITYEXAM = 16;

  private static final int LAYOUT_ACTIVITYGROUPNUMFEE = 17;

  private static final int LAYOUT_ACTIVITYHAVECARS = 18;

  private static final int LAYOUT_ACTIVITYIDCARDINFO = 19;

  private static final int LAYOUT_ACTIVITYINSURANCEINFO = 20;

  private static final int LAYOUT_ACTIVITYJOINRANK = 21;

  private static final int LAYOUT_ACTIVITYLOGIN = 22;

  private static final int LAYOUT_ACTIVITYMYINFO = 23;

  private static final int LAYOUT_ACTIVITYMYRANK = 24;

  private static final int LAYOUT_ACTIVITYONLINETAXIINFO = 25;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 26;

  private static final int LAYOUT_ACTIVITYPROBLEMSOLVE = 27;

  private static final int LAYOUT_ACTIVITYREALNAMEQRCODE = 28;

  private static final int LAYOUT_ACTIVITYREGISTERBOOK = 29;

  private static final int LAYOUT_ACTIVITYRUNLICENSE = 30;

  private static final int LAYOUT_ACTIVITYTODODETAIL2 = 31;

  private static final int LAYOUT_ACTIVITYTRANSPORTATIONLICENSE = 32;

  private static final int LAYOUT_ACTIVITYVEHICLEINFO = 33;

  private static final int LAYOUT_ADDRESSDISTRIBUTIONDESC = 34;

  private static final int LAYOUT_APPOINTORDEROPERATIONS = 35;

  private static final int LAYOUT_ARRANGEEXPRESSITEM = 36;

  private static final int LAYOUT_ARRANGEITEM2 = 37;

  /**
   * Constants 38, 39 and 40 cover arrange_order_item and its "2" and "3" variants. They are three
   * independent layouts, each with its own binding class and exact tag.
   */
  private static final int LAYOUT_ARRANGEORDERITEM = 38;

  private static final int LAYOUT_ARRANGEORDERITEM2 = 39;

  private static final int LAYOUT_ARRANGEORDERITEM3 = 40;

  private static final int LAYOUT_ARRANGEPASSENGERINFOITEM = 41;

  private static final int LAYOUT_ARRANGESHEETHEADER = 42;

  private static final int LAYOUT_ARRANGESHEETITEM = 43;

  private static final int LAYOUT_ARRANGESHEETITEM2 = 44;

  private static final int LAYOUT_ARRANGESTATIONITEM = 45;

  private static final int LAYOUT_ARRANGESUPPLEMENTITEM = 46;

  private static final int LAYOUT_ARRANGEVALUEHISTORYITEM = 47;

  private static final int LAYOUT_BINDCARITEM = 48;

  private static final int LAYOUT_BUSLINEITEM = 49;

  /**
   * With the value 50, this is the highest id that internalGetViewDataBinding0 handles: (50 - 1) /
   * 50 = 0.
   */
  private static final int LAYOUT_CONTACTPASSENGERITEM = 50;

  /**
   * With the value 51, this is the first id routed to internalGetViewDataBinding1: (51 - 1) / 50 =
   * 1.
   */
  private static final int LAYOUT_DLGFERRYTRANSFER = 51;

  private static final int LAYOUT_DLGREALNAMEQRCODE = 52;

  private static final int LAYOUT_DLGREPLENISHINFO = 53;

  private static final int LAYOUT_DLGREPORTTIME = 54;

  private static final int LAYOUT_DRIVERINFOITEM = 55;

  private static final int LAYOUT_EDITONLINETAXIRECORD = 56;

  private static final int LAYOUT_EXAMHOMEITEM = 57;

  private static final int LAYOUT_EXAMSUBJECTITEM = 58;

  private static final int LAYOUT_FRAGMENTHOME = 59;

  private static final int LAYOUT_FRAGMENTME = 60;

  private static final int LAYOUT_GROUPFEEMONTHITEM = 61;

  private static final int LAYOUT_GVNUMBERITEM = 62;

  private static final int LAYOUT_HISTORYVERSIONITEM = 63;

  private static final int LAYOUT_ITEMORDERDETAILADDRESS = 64;

  private static final int LAYOUT_ITEMORDERENDADDRESS = 65;

  private static final int LAYOUT_ITEMORDERSHUNT = 66;

  private static final int LAYOUT_ITEMORDERSTARTADDRESS = 67;

  private static final int LAYOUT_ITEMTODOOPTION = 68;

  private static final int LAYOUT_ITEMTODOOPTIONITEM = 69;

  private static final int LAYOUT_MAINVIEW = 70;

  private static final int LAYOUT_ONLINETAXIRECORDITEM = 71;

  private static final int LAYOUT_ORDERITEM = 72;

  /**
   * The value 73 is the only id that the View[] overload of getDataBinder recognises, because its
   * binding class is built from an array of root views.
   */
  private static final int LAYOUT_ORDERPASSENGERITEM = 73;

  private static final int LAYOUT_PAPERDETAILITEM = 74;

  private static final int LAYOUT_POPITEMTYPE2 = 75;

  private static final int LAYOUT_POPSWOPARRANGE = 76;

  private static final int LAYOUT_POPULARIZERITEM = 77;

  private static final int LAYOUT_REALNAMEQRCODEITEM = 78;

  private static final int LAYOUT_SUBJECTITEM = 79;

  private static final int LAYOUT_SWOPARRANGEITEM = 80;

  private static final int LAYOUT_TRAININGHOMEITEM = 81;

  private static final int LAYOUT_TRAININGITEM = 82;

  /**
   * 83 is the largest internal id, and it equals the number of layouts. That is why 83 is also the
   * starting capacity of both INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_VEHICLETASKITEM = 83;

  /**
   * Maps an R.layout resource id to the internal 1..83 number. It is sized 83 so that the static
   * block fills it without growing. Resource ids are arbitrary ints, and SparseIntArray keeps its
   * keys sorted for binary search, so the order of the puts below does not matter.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(83);

  static {
    // Runs once, when the class is initialized, so the table is complete before the first
    // getDataBinder call reads it. Each resource id maps to exactly one constant. For example,
    // R.layout.activity_add_driving_license maps to 1, which later selects the first case of
    // internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_driving_license, LAYOUT_ACTIVITYADDDRIVINGLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_driving_permit, LAYOUT_ACTIVITYADDDRIVINGPERMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_idcard, LAYOUT_ACTIVITYADDIDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_online_taxi, LAYOUT_ACTIVITYADDONLINETAXI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_distribution, LAYOUT_ACTIVITYADDRESSDISTRIBUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appointment_orders, LAYOUT_ACTIVITYAPPOINTMENTORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appointment_orders3, LAYOUT_ACTIVITYAPPOINTMENTORDERS3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_arrange_mistake, LAYOUT_ACTIVITYARRANGEMISTAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_arrange_orders, LAYOUT_ACTIVITYARRANGEORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_arrange_value_history, LAYOUT_ACTIVITYARRANGEVALUEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_car, LAYOUT_ACTIVITYBINDCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bound_car, LAYOUT_ACTIVITYBOUNDCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_passenger, LAYOUT_ACTIVITYCONTACTPASSENGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_driving_license_info, LAYOUT_ACTIVITYDRIVINGLICENSEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_driving_permit_info, LAYOUT_ACTIVITYDRIVINGPERMITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exam, LAYOUT_ACTIVITYEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_num_fee, LAYOUT_ACTIVITYGROUPNUMFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_have_cars, LAYOUT_ACTIVITYHAVECARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_idcard_info, LAYOUT_ACTIVITYIDCARDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_insurance_info, LAYOUT_ACTIVITYINSURANCEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_rank, LAYOUT_ACTIVITYJOINRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_info, LAYOUT_ACTIVITYMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_rank, LAYOUT_ACTIVITYMYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_taxi_info, LAYOUT_ACTIVITYONLINETAXIINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_problem_solve, LAYOUT_ACTIVITYPROBLEMSOLVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name_qrcode, LAYOUT_ACTIVITYREALNAMEQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_book, LAYOUT_ACTIVITYREGISTERBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_run_license, LAYOUT_ACTIVITYRUNLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_todo_detail2, LAYOUT_ACTIVITYTODODETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transportation_license, LAYOUT_ACTIVITYTRANSPORTATIONLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vehicle_info, LAYOUT_ACTIVITYVEHICLEINFO);
    // From here on the layout names no longer start with activity_. The numbering still continues
    // without a break: address_distribution_desc gets 34, straight after activity_vehicle_info at
    // 33.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_distribution_desc, LAYOUT_ADDRESSDISTRIBUTIONDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appoint_order_operations, LAYOUT_APPOINTORDEROPERATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.arrange_express_item, LAYOUT_ARRANGEEXPRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.arrange_item2, LAYOUT_ARRANGEITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.arrange_order_item, LAYOUT_ARRANGEORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.arrange_order_item2, LAYOUT_ARRANGEORDERITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.arrange_order_item3, LAYOUT_ARRANGEORDERITEM3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.arrange_passenger_info_item, LAYOUT_ARRANGEPASSENGERINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.arrange_sheet_header, LAYOUT_ARRANGESHEETHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.arrange_sheet_item, LAYOUT_ARRANGESHEETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.arrange_sheet_item2, LAYOUT_ARRANGESHEETITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.arrange_station_item, LAYOUT_ARRANGESTATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.arrange_supplement_item, LAYOUT_ARRANGESUPPLEMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.arrange_value_history_item, LAYOUT_ARRANGEVALUEHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bind_car_item, LAYOUT_BINDCARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bus_line_item, LAYOUT_BUSLINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_passenger_item, LAYOUT_CONTACTPASSENGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_ferry_transfer, LAYOUT_DLGFERRYTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_real_name_qrcode, LAYOUT_DLGREALNAMEQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_replenish_info, LAYOUT_DLGREPLENISHINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_report_time, LAYOUT_DLGREPORTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.driver_info_item, LAYOUT_DRIVERINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_online_taxi_record, LAYOUT_EDITONLINETAXIRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_home_item, LAYOUT_EXAMHOMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_subject_item, LAYOUT_EXAMSUBJECTITEM);
    // fragment_home (59) and fragment_me (60) both sit above 50, so their bindings are built in
    // internalGetViewDataBinding1 and not in the first helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_fee_month_item, LAYOUT_GROUPFEEMONTHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gv_number_item, LAYOUT_GVNUMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_version_item, LAYOUT_HISTORYVERSIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail_address, LAYOUT_ITEMORDERDETAILADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_end_address, LAYOUT_ITEMORDERENDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_shunt, LAYOUT_ITEMORDERSHUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_start_address, LAYOUT_ITEMORDERSTARTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_todo_option, LAYOUT_ITEMTODOOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_todo_option_item, LAYOUT_ITEMTODOOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_view, LAYOUT_MAINVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_taxi_record_item, LAYOUT_ONLINETAXIRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item, LAYOUT_ORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_passenger_item, LAYOUT_ORDERPASSENGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paper_detail_item, LAYOUT_PAPERDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_item_type2, LAYOUT_POPITEMTYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_swop_arrange, LAYOUT_POPSWOPARRANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popularizer_item, LAYOUT_POPULARIZERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.real_name_qrcode_item, LAYOUT_REALNAMEQRCODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subject_item, LAYOUT_SUBJECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swop_arrange_item, LAYOUT_SWOPARRANGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.training_home_item, LAYOUT_TRAININGHOMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.training_item, LAYOUT_TRAININGITEM);
    // Adding a layout means extending four places that must agree: a new constant, a put here, a
    // case in the helper picked by (id - 1) / 50, and an entry in InnerLayoutIdLookup. The
    // capacities of 83 should also grow to the new count.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_task_item, LAYOUT_VEHICLETASKITEM);
  }

  /**
   * Builds the binding for internal ids 1 through 50. Each case accepts only the exact tag string
   * recorded for its layout, and throws if the view carries any other tag. The caller has already
   * rejected a null tag, so every case sees a non-null object.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    // There is no default branch. An id outside 1..50 skips every case and reaches the final
    // return null.
    switch(internalId) {
      // Shows the pattern every case follows. Calling equals on the string literal, rather than on
      // the tag, means a tag of any type is compared without a cast. A non-String tag simply fails
      // the test and leads to the exception.
      case  LAYOUT_ACTIVITYADDDRIVINGLICENSE: {
        if ("layout/activity_add_driving_license_0".equals(tag)) {
          return new ActivityAddDrivingLicenseBindingImpl(component, view);
        }
        // Reached when the resource id matched this layout but the root view was tagged for
        // something else. One example is a view inflated from a different layout and passed with
        // the wrong layoutId. The received tag is included in the message to show what was
        // actually found.
        throw new IllegalArgumentException("The tag for activity_add_driving_license is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDDRIVINGPERMIT: {
        if ("layout/activity_add_driving_permit_0".equals(tag)) {
          return new ActivityAddDrivingPermitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_driving_permit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDIDCARD: {
        if ("layout/activity_add_idcard_0".equals(tag)) {
          return new ActivityAddIdcardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_idcard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDONLINETAXI: {
        if ("layout/activity_add_online_taxi_0".equals(tag)) {
          return new ActivityAddOnlineTaxiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_online_taxi is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESSDISTRIBUTION: {
        if ("layout/activity_address_distribution_0".equals(tag)) {
          return new ActivityAddressDistributionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_distribution is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPOINTMENTORDERS: {
        if ("layout/activity_appointment_orders_0".equals(tag)) {
          return new ActivityAppointmentOrdersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_appointment_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPOINTMENTORDERS3: {
        // The check is exact string equality, so "layout/activity_appointment_orders_0" can never
        // satisfy this case for orders3, and the reverse is also true.
        if ("layout/activity_appointment_orders3_0".equals(tag)) {
          return new ActivityAppointmentOrders3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_appointment_orders3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYARRANGEMISTAKE: {
        if ("layout/activity_arrange_mistake_0".equals(tag)) {
          return new ActivityArrangeMistakeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_arrange_mistake is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYARRANGEORDERS: {
        if ("layout/activity_arrange_orders_0".equals(tag)) {
          return new ActivityArrangeOrdersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_arrange_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYARRANGEVALUEHISTORY: {
        if ("layout/activity_arrange_value_history_0".equals(tag)) {
          return new ActivityArrangeValueHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_arrange_value_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDCAR: {
        if ("layout/activity_bind_car_0".equals(tag)) {
          return new ActivityBindCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_car is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOUNDCAR: {
        if ("layout/activity_bound_car_0".equals(tag)) {
          return new ActivityBoundCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bound_car is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTPASSENGER: {
        if ("layout/activity_contact_passenger_0".equals(tag)) {
          return new ActivityContactPassengerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_passenger is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRIVINGLICENSEINFO: {
        if ("layout/activity_driving_license_info_0".equals(tag)) {
          return new ActivityDrivingLicenseInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_driving_license_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRIVINGPERMITINFO: {
        if ("layout/activity_driving_permit_info_0".equals(tag)) {
          return new ActivityDrivingPermitInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_driving_permit_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXAM: {
        if ("layout/activity_exam_0".equals(tag)) {
          return new ActivityExamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exam is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPNUMFEE: {
        if ("layout/activity_group_num_fee_0".equals(tag)) {
          return new ActivityGroupNumFeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_num_fee is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHAVECARS: {
        if ("layout/activity_have_cars_0".equals(tag)) {
          return new ActivityHaveCarsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_have_cars is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIDCARDINFO: {
        if ("layout/activity_idcard_info_0".equals(tag)) {
          return new ActivityIdcardInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_idcard_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSURANCEINFO: {
        if ("layout/activity_insurance_info_0".equals(tag)) {
          return new ActivityInsuranceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_insurance_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOINRANK: {
        if ("layout/activity_join_rank_0".equals(tag)) {
          return new ActivityJoinRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_join_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYINFO: {
        if ("layout/activity_my_info_0".equals(tag)) {
          return new ActivityMyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYRANK: {
        if ("layout/activity_my_rank_0".equals(tag)) {
          return new ActivityMyRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONLINETAXIINFO: {
        if ("layout/activity_online_taxi_info_0".equals(tag)) {
          return new ActivityOnlineTaxiInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_online_taxi_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAILS: {
        if ("layout/activity_order_details_0".equals(tag)) {
          return new ActivityOrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROBLEMSOLVE: {
        if ("layout/activity_problem_solve_0".equals(tag)) {
          return new ActivityProblemSolveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_problem_solve is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREALNAMEQRCODE: {
        if ("layout/activity_real_name_qrcode_0".equals(tag)) {
          return new ActivityRealNameQrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_name_qrcode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERBOOK: {
        if ("layout/activity_register_book_0".equals(tag)) {
          return new ActivityRegisterBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRUNLICENSE: {
        if ("layout/activity_run_license_0".equals(tag)) {
          return new ActivityRunLicenseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_run_license is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTODODETAIL2: {
        if ("layout/activity_todo_detail2_0".equals(tag)) {
          return new ActivityTodoDetail2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_todo_detail2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSPORTATIONLICENSE: {
        if ("layout/activity_transportation_license_0".equals(tag)) {
          return new ActivityTransportationLicenseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transportation_license is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVEHICLEINFO: {
        if ("layout/activity_vehicle_info_0".equals(tag)) {
          return new ActivityVehicleInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vehicle_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDRESSDISTRIBUTIONDESC: {
        if ("layout/address_distribution_desc_0".equals(tag)) {
          return new AddressDistributionDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for address_distribution_desc is invalid. Received: " + tag);
      }
      case  LAYOUT_APPOINTORDEROPERATIONS: {
        if ("layout/appoint_order_operations_0".equals(tag)) {
          return new AppointOrderOperationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appoint_order_operations is invalid. Received: " + tag);
      }
      case  LAYOUT_ARRANGEEXPRESSITEM: {
        if ("layout/arrange_express_item_0".equals(tag)) {
          return new ArrangeExpressItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for arrange_express_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ARRANGEITEM2: {
        if ("layout/arrange_item2_0".equals(tag)) {
          return new ArrangeItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for arrange_item2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ARRANGEORDERITEM: {
        // The three arrange_order_item layouts differ only by a trailing digit in the tag. Each
        // case therefore compares the full string and never a prefix.
        if ("layout/arrange_order_item_0".equals(tag)) {
          return new ArrangeOrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for arrange_order_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ARRANGEORDERITEM2: {
        if ("layout/arrange_order_item2_0".equals(tag)) {
          return new ArrangeOrderItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for arrange_order_item2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ARRANGEORDERITEM3: {
        if ("layout/arrange_order_item3_0".equals(tag)) {
          return new ArrangeOrderItem3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for arrange_order_item3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ARRANGEPASSENGERINFOITEM: {
        if ("layout/arrange_passenger_info_item_0".equals(tag)) {
          return new ArrangePassengerInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for arrange_passenger_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ARRANGESHEETHEADER: {
        if ("layout/arrange_sheet_header_0".equals(tag)) {
          return new ArrangeSheetHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for arrange_sheet_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ARRANGESHEETITEM: {
        if ("layout/arrange_sheet_item_0".equals(tag)) {
          return new ArrangeSheetItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for arrange_sheet_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ARRANGESHEETITEM2: {
        if ("layout/arrange_sheet_item2_0".equals(tag)) {
          return new ArrangeSheetItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for arrange_sheet_item2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ARRANGESTATIONITEM: {
        if ("layout/arrange_station_item_0".equals(tag)) {
          return new ArrangeStationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for arrange_station_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ARRANGESUPPLEMENTITEM: {
        if ("layout/arrange_supplement_item_0".equals(tag)) {
          return new ArrangeSupplementItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for arrange_supplement_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ARRANGEVALUEHISTORYITEM: {
        if ("layout/arrange_value_history_item_0".equals(tag)) {
          return new ArrangeValueHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for arrange_value_history_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDCARITEM: {
        if ("layout/bind_car_item_0".equals(tag)) {
          return new BindCarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bind_car_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSLINEITEM: {
        if ("layout/bus_line_item_0".equals(tag)) {
          return new BusLineItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bus_line_item is invalid. Received: " + tag);
      }
      // This is the last case served here, id 50. The ids that follow are handled by
      // internalGetViewDataBinding1.
      case  LAYOUT_CONTACTPASSENGERITEM: {
        if ("layout/contact_passenger_item_0".equals(tag)) {
          return new ContactPassengerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_passenger_item is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId lies outside 1..50. getDataBinder never sends such an id here,
    // because it picks this helper only when (id - 1) / 50 equals 0.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 through 83, using the same tag check as the first
   * helper. Together the two helpers cover every id, and no id appears in both.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // This is the first case of this helper. With id 51, the dispatch in getDataBinder computes
      // (51 - 1) / 50 = 1 and lands here.
      case  LAYOUT_DLGFERRYTRANSFER: {
        if ("layout/dlg_ferry_transfer_0".equals(tag)) {
          return new DlgFerryTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_ferry_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGREALNAMEQRCODE: {
        if ("layout/dlg_real_name_qrcode_0".equals(tag)) {
          return new DlgRealNameQrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_real_name_qrcode is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGREPLENISHINFO: {
        if ("layout/dlg_replenish_info_0".equals(tag)) {
          return new DlgReplenishInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_replenish_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGREPORTTIME: {
        if ("layout/dlg_report_time_0".equals(tag)) {
          return new DlgReportTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_report_time is invalid. Received: " + tag);
      }
      case  LAYOUT_DRIVERINFOITEM: {
        if ("layout/driver_info_item_0".equals(tag)) {
          return new DriverInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for driver_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITONLINETAXIRECORD: {
        if ("layout/edit_online_taxi_record_0".equals(tag)) {
          return new EditOnlineTaxiRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_online_taxi_record is invalid. Received: " + tag);
      }
      case  LAYOUT_EXAMHOMEITEM: {
        if ("layout/exam_home_item_0".equals(tag)) {
          return new ExamHomeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_home_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EXAMSUBJECTITEM: {
        if ("layout/exam_subject_item_0".equals(tag)) {
          return new ExamSubjectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_subject_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTME: {
        if ("layout/fragment_me_0".equals(tag)) {
          return new FragmentMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      case  LAYOUT_GROUPFEEMONTHITEM: {
        if ("layout/group_fee_month_item_0".equals(tag)) {
          return new GroupFeeMonthItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_fee_month_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GVNUMBERITEM: {
        if ("layout/gv_number_item_0".equals(tag)) {
          return new GvNumberItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gv_number_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HISTORYVERSIONITEM: {
        if ("layout/history_version_item_0".equals(tag)) {
          return new HistoryVersionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for history_version_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDETAILADDRESS: {
        if ("layout/item_order_detail_address_0".equals(tag)) {
          return new ItemOrderDetailAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_detail_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERENDADDRESS: {
        if ("layout/item_order_end_address_0".equals(tag)) {
          return new ItemOrderEndAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_end_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERSHUNT: {
        if ("layout/item_order_shunt_0".equals(tag)) {
          return new ItemOrderShuntBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_shunt is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERSTARTADDRESS: {
        if ("layout/item_order_start_address_0".equals(tag)) {
          return new ItemOrderStartAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_start_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTODOOPTION: {
        if ("layout/item_todo_option_0".equals(tag)) {
          return new ItemTodoOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_todo_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTODOOPTIONITEM: {
        if ("layout/item_todo_option_item_0".equals(tag)) {
          return new ItemTodoOptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_todo_option_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINVIEW: {
        if ("layout/main_view_0".equals(tag)) {
          return new MainViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ONLINETAXIRECORDITEM: {
        if ("layout/online_taxi_record_item_0".equals(tag)) {
          return new OnlineTaxiRecordItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for online_taxi_record_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERITEM: {
        if ("layout/order_item_0".equals(tag)) {
          return new OrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERPASSENGERITEM: {
        // This binding's constructor takes an array of root views, unlike every other case. The
        // single view is therefore wrapped in a one-element array. The View[] overload of
        // getDataBinder passes its own array to the same constructor.
        if ("layout/order_passenger_item_0".equals(tag)) {
          return new OrderPassengerItemBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for order_passenger_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PAPERDETAILITEM: {
        if ("layout/paper_detail_item_0".equals(tag)) {
          return new PaperDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paper_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_POPITEMTYPE2: {
        if ("layout/pop_item_type2_0".equals(tag)) {
          return new PopItemType2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_item_type2 is invalid. Received: " + tag);
      }
      case  LAYOUT_POPSWOPARRANGE: {
        if ("layout/pop_swop_arrange_0".equals(tag)) {
          return new PopSwopArrangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_swop_arrange is invalid. Received: " + tag);
      }
      case  LAYOUT_POPULARIZERITEM: {
        if ("layout/popularizer_item_0".equals(tag)) {
          return new PopularizerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popularizer_item is invalid. Received: " + tag);
      }
      case  LAYOUT_REALNAMEQRCODEITEM: {
        if ("layout/real_name_qrcode_item_0".equals(tag)) {
          return new RealNameQrcodeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for real_name_qrcode_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBJECTITEM: {
        if ("layout/subject_item_0".equals(tag)) {
          return new SubjectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subject_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SWOPARRANGEITEM: {
        if ("layout/swop_arrange_item_0".equals(tag)) {
          return new SwopArrangeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for swop_arrange_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TRAININGHOMEITEM: {
        if ("layout/training_home_item_0".equals(tag)) {
          return new TrainingHomeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for training_home_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TRAININGITEM: {
        if ("layout/training_item_0".equals(tag)) {
          return new TrainingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for training_item is invalid. Received: " + tag);
      }
      // This is the highest id, 83. It dispatches here because (83 - 1) / 50 = 1.
      case  LAYOUT_VEHICLETASKITEM: {
        if ("layout/vehicle_task_item_0".equals(tag)) {
          return new VehicleTaskItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vehicle_task_item is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51..83, which getDataBinder never sends to this helper.
    return null;
  }

  /**
   * Turns a layout resource id and its inflated root view into a binding. It translates the id,
   * checks that a tag is present, and hands the rest to one of the two range helpers. Layouts that
   * are not in this module's table yield null instead of an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ids of other modules are absent from the table, so get returns 0 for them.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero never names a layout here, so anything that is not positive falls straight through to
    // return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong to this module. A foreign layout's
      // view therefore never needs a tag to reach the null result.
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged root view cannot be matched against any expected tag string, so this fails
        // at once rather than entering a helper.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 per helper method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked examples: ids 1 to 50 give index 0, ids 51 to 83 give index 1. There is no case for
      // index 2 or higher, but no id in the table produces one.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids. It is also reached if a helper's switch finds no case,
    // although the index split rules that out for ids 1..83.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views. Only order_passenger_item is
   * recognised here; every other layout id, including ones this class knows, returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup takes place. This guard also keeps
    // views[0] below from being read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view overload, so an id from outside this module
    // again yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The remaining views in the array are passed on
      // without being inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Compares the raw internal id directly, without the (id - 1) / 50 grouping, because only
      // one layout needs to be handled here.
      switch(localizedLayoutId) {
        case  LAYOUT_ORDERPASSENGERITEM: {
          if ("layout/order_passenger_item_0".equals(tag)) {
            // The caller's array goes to the binding constructor as it is, in the same order.
            return new OrderPassengerItemBindingImpl(component, views);
          }
          // Thrown when id 73 arrives but the first view's tag is not the order_passenger_item
          // tag.
          throw new IllegalArgumentException("The tag for order_passenger_item is invalid. Received: " + tag);
        }
      }
    }
    // Covers three cases: an unknown layout id, a known id other than 73, and an id that does not
    // belong to this module.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout resource id, with 0 meaning "not
   * found". Zero is the same sentinel that getDataBinder treats as unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early avoids a map lookup for a null tag.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here is what first loads that nested class. Its HashMap of 83
    // entries is therefore built on the first call, not when this class is initialized.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed before unboxing, because an unknown tag maps to null and unboxing
    // null would throw a NullPointerException. For example, "layout/order_item_0" returns
    // R.layout.order_item, while "layout/unknown_0" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric bindable-property id into its name through InnerBrLookup. Ids 0 through 23 are
   * known, and any other id returns null, because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout table, this first access loads InnerBrLookup and fills its 24 entries.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers whose layouts are not in this class's tables. Every call builds a new
   * list and new mapper instances, and nothing is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The library's own base-adapters mapper comes first, followed by the three module mappers.
    // The list keeps the order in which they are added.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selsaza.p.core.DataBinderMapperImpl());
    result.add(new com.selsaza.p.dycom.DataBinderMapperImpl());
    result.add(new com.selsaza.p.dydriver.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the bindable-property names indexed by id. Being a nested static class, it is
   * initialized only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 24 matches the ids 0 through 23 placed in the static block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      // Id 0 is "_all", an entry that stands for every property at once rather than a single named
      // one.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "column");
      sKeys.put(3, "controlMap");
      sKeys.put(4, "dataMap");
      sKeys.put(5, "detail");
      sKeys.put(6, "detailMap");
      sKeys.put(7, "imageSrc");
      sKeys.put(8, "innerType");
      sKeys.put(9, "isChildTicket");
      sKeys.put(10, "isDidSale");
      sKeys.put(11, "isNearWindow");
      sKeys.put(12, "isPay");
      sKeys.put(13, "itemMap");
      sKeys.put(14, "itemsBean");
      sKeys.put(15, "money");
      sKeys.put(16, "name");
      sKeys.put(17, "number");
      sKeys.put(18, "orderId");
      sKeys.put(19, "reportTimes");
      sKeys.put(20, "row");
      sKeys.put(21, "rowNo");
      sKeys.put(22, "toDoOption");
      // The highest id is 23. Adding a property needs a new put and a larger capacity, or
      // convertBrIdToString returns null for the new id.
      sKeys.put(23, "totalCount");
    }
  }

  /**
   * Maps each tag string back to its R.layout resource id, mirroring INTERNAL_LAYOUT_ID_LOOKUP in
   * the other direction. It is read only by getLayoutId and is initialized on its first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 83 is rounded up to 128 buckets, giving a resize threshold of 96 at
     * the default load factor of 0.75. The 83 puts below therefore fill the map without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(83);

    static {
      // Each key is exactly the string that the matching helper case compares against. Keeping the
      // two in step is what lets getLayoutId and getDataBinder agree on a view. Here
      // "layout/activity_add_driving_license_0" maps back to
      // R.layout.activity_add_driving_license.
      sKeys.put("layout/activity_add_driving_license_0", R.layout.activity_add_driving_license);
      sKeys.put("layout/activity_add_driving_permit_0", R.layout.activity_add_driving_permit);
      sKeys.put("layout/activity_add_idcard_0", R.layout.activity_add_idcard);
      sKeys.put("layout/activity_add_online_taxi_0", R.layout.activity_add_online_taxi);
      sKeys.put("layout/activity_address_distribution_0", R.layout.activity_address_distribution);
      sKeys.put("layout/activity_appointment_orders_0", R.layout.activity_appointment_orders);
      sKeys.put("layout/activity_appointment_orders3_0", R.layout.activity_appointment_orders3);
      sKeys.put("layout/activity_arrange_mistake_0", R.layout.activity_arrange_mistake);
      sKeys.put("layout/activity_arrange_orders_0", R.layout.activity_arrange_orders);
      sKeys.put("layout/activity_arrange_value_history_0", R.layout.activity_arrange_value_history);
      sKeys.put("layout/activity_bind_car_0", R.layout.activity_bind_car);
      sKeys.put("layout/activity_bound_car_0", R.layout.activity_bound_car);
      sKeys.put("layout/activity_contact_passenger_0", R.layout.activity_contact_passenger);
      sKeys.put("layout/activity_driving_license_info_0", R.layout.activity_driving_license_info);
      sKeys.put("layout/activity_driving_permit_info_0", R.layout.activity_driving_permit_info);
      sKeys.put("layout/activity_exam_0", R.layout.activity_exam);
      sKeys.put("layout/activity_group_num_fee_0", R.layout.activity_group_num_fee);
      sKeys.put("layout/activity_have_cars_0", R.layout.activity_have_cars);
      sKeys.put("layout/activity_idcard_info_0", R.layout.activity_idcard_info);
      sKeys.put("layout/activity_insurance_info_0", R.layout.activity_insurance_info);
      sKeys.put("layout/activity_join_rank_0", R.layout.activity_join_rank);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_my_info_0", R.layout.activity_my_info);
      sKeys.put("layout/activity_my_rank_0", R.layout.activity_my_rank);
      sKeys.put("layout/activity_online_taxi_info_0", R.layout.activity_online_taxi_info);
      sKeys.put("layout/activity_order_details_0", R.layout.activity_order_details);
      sKeys.put("layout/activity_problem_solve_0", R.layout.activity_problem_solve);
      sKeys.put("layout/activity_real_name_qrcode_0", R.layout.activity_real_name_qrcode);
      sKeys.put("layout/activity_register_book_0", R.layout.activity_register_book);
      sKeys.put("layout/activity_run_license_0", R.layout.activity_run_license);
      sKeys.put("layout/activity_todo_detail2_0", R.layout.activity_todo_detail2);
      sKeys.put("layout/activity_transportation_license_0", R.layout.activity_transportation_license);
      sKeys.put("layout/activity_vehicle_info_0", R.layout.activity_vehicle_info);
      sKeys.put("layout/address_distribution_desc_0", R.layout.address_distribution_desc);
      sKeys.put("layout/appoint_order_operations_0", R.layout.appoint_order_operations);
      sKeys.put("layout/arrange_express_item_0", R.layout.arrange_express_item);
      sKeys.put("layout/arrange_item2_0", R.layout.arrange_item2);
      sKeys.put("layout/arrange_order_item_0", R.layout.arrange_order_item);
      sKeys.put("layout/arrange_order_item2_0", R.layout.arrange_order_item2);
      sKeys.put("layout/arrange_order_item3_0", R.layout.arrange_order_item3);
      sKeys.put("layout/arrange_passenger_info_item_0", R.layout.arrange_passenger_info_item);
      sKeys.put("layout/arrange_sheet_header_0", R.layout.arrange_sheet_header);
      sKeys.put("layout/arrange_sheet_item_0", R.layout.arrange_sheet_item);
      sKeys.put("layout/arrange_sheet_item2_0", R.layout.arrange_sheet_item2);
      sKeys.put("layout/arrange_station_item_0", R.layout.arrange_station_item);
      sKeys.put("layout/arrange_supplement_item_0", R.layout.arrange_supplement_item);
      sKeys.put("layout/arrange_value_history_item_0", R.layout.arrange_value_history_item);
      sKeys.put("layout/bind_car_item_0", R.layout.bind_car_item);
      sKeys.put("layout/bus_line_item_0", R.layout.bus_line_item);
      sKeys.put("layout/contact_passenger_item_0", R.layout.contact_passenger_item);
      sKeys.put("layout/dlg_ferry_transfer_0", R.layout.dlg_ferry_transfer);
      sKeys.put("layout/dlg_real_name_qrcode_0", R.layout.dlg_real_name_qrcode);
      sKeys.put("layout/dlg_replenish_info_0", R.layout.dlg_replenish_info);
      sKeys.put("layout/dlg_report_time_0", R.layout.dlg_report_time);
      sKeys.put("layout/driver_info_item_0", R.layout.driver_info_item);
      sKeys.put("layout/edit_online_taxi_record_0", R.layout.edit_online_taxi_record);
      sKeys.put("layout/exam_home_item_0", R.layout.exam_home_item);
      sKeys.put("layout/exam_subject_item_0", R.layout.exam_subject_item);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/group_fee_month_item_0", R.layout.group_fee_month_item);
      sKeys.put("layout/gv_number_item_0", R.layout.gv_number_item);
      sKeys.put("layout/history_version_item_0", R.layout.history_version_item);
      sKeys.put("layout/item_order_detail_address_0", R.layout.item_order_detail_address);
      sKeys.put("layout/item_order_end_address_0", R.layout.item_order_end_address);
      sKeys.put("layout/item_order_shunt_0", R.layout.item_order_shunt);
      sKeys.put("layout/item_order_start_address_0", R.layout.item_order_start_address);
      sKeys.put("layout/item_todo_option_0", R.layout.item_todo_option);
      sKeys.put("layout/item_todo_option_item_0", R.layout.item_todo_option_item);
      sKeys.put("layout/main_view_0", R.layout.main_view);
      sKeys.put("layout/online_taxi_record_item_0", R.layout.online_taxi_record_item);
      sKeys.put("layout/order_item_0", R.layout.order_item);
      // This tag is the one the View[] overload of getDataBinder accepts. getLayoutId returns its
      // resource id just as it does for the single-view layouts.
      sKeys.put("layout/order_passenger_item_0", R.layout.order_passenger_item);
      sKeys.put("layout/paper_detail_item_0", R.layout.paper_detail_item);
      sKeys.put("layout/pop_item_type2_0", R.layout.pop_item_type2);
      sKeys.put("layout/pop_swop_arrange_0", R.layout.pop_swop_arrange);
      sKeys.put("layout/popularizer_item_0", R.layout.popularizer_item);
      sKeys.put("layout/real_name_qrcode_item_0", R.layout.real_name_qrcode_item);
      sKeys.put("layout/subject_item_0", R.layout.subject_item);
      sKeys.put("layout/swop_arrange_item_0", R.layout.swop_arrange_item);
      sKeys.put("layout/training_home_item_0", R.layout.training_home_item);
      sKeys.put("layout/training_item_0", R.layout.training_item);
      // This is the last of the 83 entries, one for each internal id. A tag missing from this map
      // makes getLayoutId return 0, even when getDataBinder can still build that layout's binding.
      sKeys.put("layout/vehicle_task_item_0", R.layout.vehicle_task_item);
    }
  }
}

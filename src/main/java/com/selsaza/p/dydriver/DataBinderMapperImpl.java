/*
 * Maps this module's layout resource ids and root-view tags to binding objects for the AndroidX
 * data binding runtime. A layout id is first translated through a sparse table into a local
 * constant from 1 to 20. The root view's tag is then checked against the matching
 * "layout/<name>_0" string before the corresponding binding class is constructed. getLayoutId
 * works the other way, from a tag string back to a resource id, and convertBrIdToString turns a
 * numeric binding variable id into its name. All tables are filled once in static initialisers and
 * only read afterwards.
 */
package com.selsaza.p.dydriver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selsaza.p.dydriver.databinding.AccidentContactItemBindingImpl;
import com.selsaza.p.dydriver.databinding.ActivityAccidentContactBindingImpl;
import com.selsaza.p.dydriver.databinding.ActivityCheckDetailBindingImpl;
import com.selsaza.p.dydriver.databinding.ActivityCheckItemDetailBindingImpl;
import com.selsaza.p.dydriver.databinding.ActivityCheckRecordDetailBindingImpl;
import com.selsaza.p.dydriver.databinding.ActivityDrivierHealthCodeBindingImpl;
import com.selsaza.p.dydriver.databinding.ActivityImportantNotificationDetailBindingImpl;
import com.selsaza.p.dydriver.databinding.ActivityImportantNotificationsBindingImpl;
import com.selsaza.p.dydriver.databinding.ActivityNegotiationBindingImpl;
import com.selsaza.p.dydriver.databinding.ActivityUpkeepDetailBindingImpl;
import com.selsaza.p.dydriver.databinding.ActivityUploadHealthCodeBindingImpl;
import com.selsaza.p.dydriver.databinding.BtPrinterItemBindingImpl;
import com.selsaza.p.dydriver.databinding.CheckDetailItemBindingImpl;
import com.selsaza.p.dydriver.databinding.DlgImportantNotificationBindingImpl;
import com.selsaza.p.dydriver.databinding.DlgReplenishInfoBindingImpl;
import com.selsaza.p.dydriver.databinding.HealthCodeItemBindingImpl;
import com.selsaza.p.dydriver.databinding.ImportantNotificationItemBindingImpl;
import com.selsaza.p.dydriver.databinding.NotificationOptionItemBindingImpl;
import com.selsaza.p.dydriver.databinding.PopPrintOrderBindingImpl;
import com.selsaza.p.dydriver.databinding.UpkeepRecordsItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapper implementation with no instance state, so every instance answers identically
 * and concurrent reads of the static tables are all it does after class initialisation.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run from 1 to 20 with no gaps or repeats, and none is 0.
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder relies on 0 meaning "not one
   * of this module's layouts". Adding a layout needs four changes together: a new unique positive
   * constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder, and a tag
   * entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACCIDENTCONTACTITEM = 1;

  private static final int LAYOUT_ACTIVITYACCIDENTCONTACT = 2;

  private static final int LAYOUT_ACTIVITYCHECKDETAIL = 3;

  private static final int LAYOUT_ACTIVITYCHECKITEMDETAIL = 4;

  private static final int LAYOUT_ACTIVITYCHECKRECORDDETAIL = 5;

  private static final int LAYOUT_ACTIVITYDRIVIERHEALTHCODE = 6;

  private static final int LAYOUT_ACTIVITYIMPORTANTNOTIFICATIONDETAIL = 7;

  private static final int LAYOUT_ACTIVITYIMPORTANTNOTIFICATIONS = 8;

  private static final int LAYOUT_ACTIVITYNEGOTIATION = 9;

  private static final int LAYOUT_ACTIVITYUPKEEPDETAIL = 10;

  private static final int LAYOUT_ACTIVITYUPLOADHEALTHCODE = 11;

  private static final int LAYOUT_BTPRINTERITEM = 12;

  private static final int LAYOUT_CHECKDETAILITEM = 13;

  private static final int LAYOUT_DLGIMPORTANTNOTIFICATION = 14;

  private static final int LAYOUT_DLGREPLENISHINFO = 15;

  private static final int LAYOUT_HEALTHCODEITEM = 16;

  private static final int LAYOUT_IMPORTANTNOTIFICATIONITEM = 17;

  private static final int LAYOUT_NOTIFICATIONOPTIONITEM = 18;

  private static final int LAYOUT_POPPRINTORDER = 19;

  private static final int LAYOUT_UPKEEPRECORDSITEM = 20;

  /**
   * Keyed by R.layout resource id, valued by the local constants above. The initial capacity of 20
   * equals the number of entries added below, so the array does not need to grow while the static
   * block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Each R.layout id appears once here, so the lookup is one-to-one. A second put for the same
    // key would silently replace the earlier local constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selsaza.p.dydriver.R.layout.accident_contact_item, LAYOUT_ACCIDENTCONTACTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selsaza.p.dydriver.R.layout.activity_accident_contact, LAYOUT_ACTIVITYACCIDENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selsaza.p.dydriver.R.layout.activity_check_detail, LAYOUT_ACTIVITYCHECKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selsaza.p.dydriver.R.layout.activity_check_item_detail, LAYOUT_ACTIVITYCHECKITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selsaza.p.dydriver.R.layout.activity_check_record_detail, LAYOUT_ACTIVITYCHECKRECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selsaza.p.dydriver.R.layout.activity_drivier_health_code, LAYOUT_ACTIVITYDRIVIERHEALTHCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selsaza.p.dydriver.R.layout.activity_important_notification_detail, LAYOUT_ACTIVITYIMPORTANTNOTIFICATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selsaza.p.dydriver.R.layout.activity_important_notifications, LAYOUT_ACTIVITYIMPORTANTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selsaza.p.dydriver.R.layout.activity_negotiation, LAYOUT_ACTIVITYNEGOTIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selsaza.p.dydriver.R.layout.activity_upkeep_detail, LAYOUT_ACTIVITYUPKEEPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selsaza.p.dydriver.R.layout.activity_upload_health_code, LAYOUT_ACTIVITYUPLOADHEALTHCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selsaza.p.dydriver.R.layout.bt_printer_item, LAYOUT_BTPRINTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selsaza.p.dydriver.R.layout.check_detail_item, LAYOUT_CHECKDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selsaza.p.dydriver.R.layout.dlg_important_notification, LAYOUT_DLGIMPORTANTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selsaza.p.dydriver.R.layout.dlg_replenish_info, LAYOUT_DLGREPLENISHINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selsaza.p.dydriver.R.layout.health_code_item, LAYOUT_HEALTHCODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selsaza.p.dydriver.R.layout.important_notification_item, LAYOUT_IMPORTANTNOTIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selsaza.p.dydriver.R.layout.notification_option_item, LAYOUT_NOTIFICATIONOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selsaza.p.dydriver.R.layout.pop_print_order, LAYOUT_POPPRINTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selsaza.p.dydriver.R.layout.upkeep_records_item, LAYOUT_UPKEEPRECORDSITEM);
  }

  /**
   * Builds the binding for a layout whose root is a single view. It returns null only when
   * layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. For any id that is found, it either returns a
   * binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an unknown resource id gives 0 here, skips the whole block and reaches the final
    // return null. R.layout.bt_printer_item gives 12 and selects the LAYOUT_BTPRINTERITEM case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module, so views from
      // other modules' layouts are never required to carry a tag.
      final Object tag = view.getTag();
      // A missing tag is reported as an exception rather than a null result, because null already
      // means "layout not handled here".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value the lookup can return, 1 through 20, has a case below, and each case ends in a
      // return or a throw. Control therefore never falls out of this switch for a positive id.
      switch(localizedLayoutId) {
        case  LAYOUT_ACCIDENTCONTACTITEM: {
          // The string literal is the receiver of equals, so a tag that is not a String simply
          // fails the comparison instead of causing a cast error. The literal must match the
          // corresponding key in InnerLayoutIdLookup character for character.
          if ("layout/accident_contact_item_0".equals(tag)) {
            return new AccidentContactItemBindingImpl(component, view);
          }
          // A tag that is present but different, for example one from another layout, is rejected
          // with the received value included to aid diagnosis.
          throw new IllegalArgumentException("The tag for accident_contact_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCIDENTCONTACT: {
          if ("layout/activity_accident_contact_0".equals(tag)) {
            return new ActivityAccidentContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_accident_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKDETAIL: {
          if ("layout/activity_check_detail_0".equals(tag)) {
            return new ActivityCheckDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKITEMDETAIL: {
          if ("layout/activity_check_item_detail_0".equals(tag)) {
            return new ActivityCheckItemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_item_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKRECORDDETAIL: {
          if ("layout/activity_check_record_detail_0".equals(tag)) {
            return new ActivityCheckRecordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_record_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVIERHEALTHCODE: {
          if ("layout/activity_drivier_health_code_0".equals(tag)) {
            return new ActivityDrivierHealthCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drivier_health_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMPORTANTNOTIFICATIONDETAIL: {
          if ("layout/activity_important_notification_detail_0".equals(tag)) {
            return new ActivityImportantNotificationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_important_notification_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMPORTANTNOTIFICATIONS: {
          if ("layout/activity_important_notifications_0".equals(tag)) {
            return new ActivityImportantNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_important_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEGOTIATION: {
          if ("layout/activity_negotiation_0".equals(tag)) {
            return new ActivityNegotiationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_negotiation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPKEEPDETAIL: {
          if ("layout/activity_upkeep_detail_0".equals(tag)) {
            return new ActivityUpkeepDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upkeep_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADHEALTHCODE: {
          if ("layout/activity_upload_health_code_0".equals(tag)) {
            return new ActivityUploadHealthCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_health_code is invalid. Received: " + tag);
        }
        case  LAYOUT_BTPRINTERITEM: {
          if ("layout/bt_printer_item_0".equals(tag)) {
            return new BtPrinterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bt_printer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKDETAILITEM: {
          if ("layout/check_detail_item_0".equals(tag)) {
            return new CheckDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGIMPORTANTNOTIFICATION: {
          if ("layout/dlg_important_notification_0".equals(tag)) {
            return new DlgImportantNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_important_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGREPLENISHINFO: {
          if ("layout/dlg_replenish_info_0".equals(tag)) {
            return new DlgReplenishInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_replenish_info is invalid. Received: " + tag);
        }
        case  LAYOUT_HEALTHCODEITEM: {
          if ("layout/health_code_item_0".equals(tag)) {
            return new HealthCodeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for health_code_item is invalid. Received: " + tag);
        }
        case  LAYOUT_IMPORTANTNOTIFICATIONITEM: {
          if ("layout/important_notification_item_0".equals(tag)) {
            return new ImportantNotificationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for important_notification_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONOPTIONITEM: {
          if ("layout/notification_option_item_0".equals(tag)) {
            return new NotificationOptionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_option_item is invalid. Received: " + tag);
        }
        case  LAYOUT_POPPRINTORDER: {
          if ("layout/pop_print_order_0".equals(tag)) {
            return new PopPrintOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_print_order is invalid. Received: " + tag);
        }
        // The last case follows the same pattern as all the others: an exact tag match builds the
        // binding, and anything else throws IllegalArgumentException.
        case  LAYOUT_UPKEEPRECORDSITEM: {
          if ("layout/upkeep_records_item_0".equals(tag)) {
            return new UpkeepRecordsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upkeep_records_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, meaning the layout id is not listed in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for a layout whose root consists of several views. For any of the ids in the table,
   * this method never builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or zero-length array returns null before the lookup, so views[0] below is always a
    // valid index.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and only to confirm that it is non-null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that does not throw ends here with null, whether the layout id is known or
    // unknown.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: it turns a tag string into its R.layout id. It uses
   * 0 as the "not found" answer, the same sentinel value SparseIntArray uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handles a null tag explicitly before the map lookup and returns the same 0 as an unknown
    // tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/pop_print_order_0" yields R.layout.pop_print_order, while
    // "layout/unknown_0" yields null and therefore 0. The null check guards the unboxing of tmpVal
    // on the next line.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable id. Ids 0 through 5 give a name, and any other id
   * gives null, because SparseArray.get returns null for an absent key. Example: 3 gives
   * "dataMap".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list holding new mapper instances on every call, so callers may keep or modify
   * the result without affecting later calls. The capacity of 3 equals the number of entries
   * added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Entries are added in a fixed order: the library's base adapters mapper first, followed by
    // the two other module mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selsaza.p.core.DataBinderMapperImpl());
    result.add(new com.selsaza.p.dycom.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so its table is filled the first time sKeys is read, which happens on the
   * first convertBrIdToString call, rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 6 matches the six ids from 0 through 5 that are put below. The ids are contiguous
     * and start at 0.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 maps to "_all". Each remaining id maps to exactly one variable name, and no name
      // repeats.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "controlMap");
      sKeys.put(3, "dataMap");
      sKeys.put(4, "detailMap");
      sKeys.put(5, "itemMap");
    }
  }

  /**
   * Holder for the tag-to-layout table, initialised on the first getLayoutId call. Its keys are
   * the same literals that getDataBinder compares against, which keeps the two directions of the
   * mapping consistent.
   */
  private static class InnerLayoutIdLookup {
    /**
     * There are 20 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. The values are
     * R.layout resource ids, not the local 1–20 constants.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Each key follows the form "layout/" plus the layout name plus "_0". Editing a key here
      // without editing the matching literal in getDataBinder would let getLayoutId resolve a tag
      // that getDataBinder then rejects.
      sKeys.put("layout/accident_contact_item_0", com.selsaza.p.dydriver.R.layout.accident_contact_item);
      sKeys.put("layout/activity_accident_contact_0", com.selsaza.p.dydriver.R.layout.activity_accident_contact);
      sKeys.put("layout/activity_check_detail_0", com.selsaza.p.dydriver.R.layout.activity_check_detail);
      sKeys.put("layout/activity_check_item_detail_0", com.selsaza.p.dydriver.R.layout.activity_check_item_detail);
      sKeys.put("layout/activity_check_record_detail_0", com.selsaza.p.dydriver.R.layout.activity_check_record_detail);
      sKeys.put("layout/activity_drivier_health_code_0", com.selsaza.p.dydriver.R.layout.activity_drivier_health_code);
      sKeys.put("layout/activity_important_notification_detail_0", com.selsaza.p.dydriver.R.layout.activity_important_notification_detail);
      sKeys.put("layout/activity_important_notifications_0", com.selsaza.p.dydriver.R.layout.activity_important_notifications);
      sKeys.put("layout/activity_negotiation_0", com.selsaza.p.dydriver.R.layout.activity_negotiation);
      sKeys.put("layout/activity_upkeep_detail_0", com.selsaza.p.dydriver.R.layout.activity_upkeep_detail);
      sKeys.put("layout/activity_upload_health_code_0", com.selsaza.p.dydriver.R.layout.activity_upload_health_code);
      sKeys.put("layout/bt_printer_item_0", com.selsaza.p.dydriver.R.layout.bt_printer_item);
      sKeys.put("layout/check_detail_item_0", com.selsaza.p.dydriver.R.layout.check_detail_item);
      sKeys.put("layout/dlg_important_notification_0", com.selsaza.p.dydriver.R.layout.dlg_important_notification);
      sKeys.put("layout/dlg_replenish_info_0", com.selsaza.p.dydriver.R.layout.dlg_replenish_info);
      sKeys.put("layout/health_code_item_0", com.selsaza.p.dydriver.R.layout.health_code_item);
      sKeys.put("layout/important_notification_item_0", com.selsaza.p.dydriver.R.layout.important_notification_item);
      sKeys.put("layout/notification_option_item_0", com.selsaza.p.dydriver.R.layout.notification_option_item);
      sKeys.put("layout/pop_print_order_0", com.selsaza.p.dydriver.R.layout.pop_print_order);
      sKeys.put("layout/upkeep_records_item_0", com.selsaza.p.dydriver.R.layout.upkeep_records_item);
    }
  }
}

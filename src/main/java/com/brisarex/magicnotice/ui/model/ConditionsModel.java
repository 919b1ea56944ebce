/*
 * Base type for a rule's conditions, each identified by an integer code from ConditionsType (1000
 * to 1006), plus a filterType flag that chooses between two tip texts. convert rebuilds concrete
 * subclasses from a JSON array by each element's type. The static helpers map codes to tip text,
 * display names and configuration fragments. getFilterLog combines isFilter with the tip texts
 * into a TestLogItemInfo. In this class isFilter, isEmpty and the one-argument getFilterTip return
 * fixed defaults.
 */
package com.brisarex.magicnotice.ui.model;

import androidx.annotation.IntDef;

import app.text.GsonUtils;
import app.text.ResourceStrings;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.notice.model.NotificationInfo;
import com.brisarex.magicnotice.ui.model.conditions.AppConditionsModel;
import com.brisarex.magicnotice.ui.model.conditions.DirectionConditionsModel;
import com.brisarex.magicnotice.ui.model.conditions.HeadsetConditionsModel;
import com.brisarex.magicnotice.ui.model.conditions.PhoneConditionsModel;
import com.brisarex.magicnotice.ui.model.conditions.ScreenOutConditionsModel;
import com.brisarex.magicnotice.ui.model.conditions.TimeConditionsModel;
import com.brisarex.magicnotice.ui.model.conditions.TxtConditionsModel;
import com.brisarex.magicnotice.ui.view.configrule.IConfigRule;
import com.brisarex.magicnotice.ui.view.configrule.conditions.AppCRFragment;
import com.brisarex.magicnotice.ui.view.configrule.conditions.DirectionCRFragment;
import com.brisarex.magicnotice.ui.view.configrule.conditions.HeadsetCRFragment;
import com.brisarex.magicnotice.ui.view.configrule.conditions.PhoneCRFragment;
import com.brisarex.magicnotice.ui.view.configrule.conditions.ScreenOutCRFragment;
import com.brisarex.magicnotice.ui.view.configrule.conditions.TimeCRFragment;
import com.brisarex.magicnotice.ui.view.configrule.conditions.TxtCRFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConditionsModel {
    /**
     * Starts at 0, which matches no ConditionsType constant, until the constructor or setType sets
     * it.
     */
    private int type = 0;
    /**
     * Defaults to true; the static getFilterTip picks the _y resource when true and the _n one
     * when false.
     */
    private boolean filterType = true;

    public ConditionsModel(@ConditionsType int type) {
        this.type = type;
    }

    /**
     * Always false in this class.
     */
    public boolean isEmpty(){
        return false;
    }

    /**
     * Works like BehaviorModel.convert. A JSON error anywhere, including a non-object element or a
     * missing type key, returns a new empty list and drops elements already parsed; unknown codes
     * are skipped. Example: [{"type":1000},{"type":2001}] gives one TxtConditionsModel, since 2001
     * matches no ConditionsType constant.
     */
    public static List<ConditionsModel> convert(String jsonArray){
        try {
            JSONArray jArray = new JSONArray(jsonArray);
            List<ConditionsModel> list = new ArrayList<>();
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject json_data = jArray.getJSONObject(i);
                int type = json_data.getInt("type");
                ConditionsModel model = null;
                if(type == ConditionsType.CONDITIONS_TXT){
                    // The element is serialized back to text, so the subclass parse sees all of
                    // its fields, including type.
                    model = GsonUtils.fromJsonSafe(json_data.toString(), TxtConditionsModel.class);
                }else if(type == ConditionsType.CONDITIONS_APP){
                    model = GsonUtils.fromJsonSafe(json_data.toString(), AppConditionsModel.class);
                }else if(type == ConditionsType.CONDITIONS_DIRECTION){
                    model = GsonUtils.fromJsonSafe(json_data.toString(), DirectionConditionsModel.class);
                }else if(type == ConditionsType.CONDITIONS_TIME){
                    model = GsonUtils.fromJsonSafe(json_data.toString(), TimeConditionsModel.class);
                }else if(type == ConditionsType.CONDITIONS_SCREEN_OUT){
                    model = GsonUtils.fromJsonSafe(json_data.toString(), ScreenOutConditionsModel.class);
                }else if(type == ConditionsType.CONDITIONS_HEAD_SET){
                    model = GsonUtils.fromJsonSafe(json_data.toString(), HeadsetConditionsModel.class);
                }else if(type == ConditionsType.CONDITIONS_PHONE_CALL){
                    model = GsonUtils.fromJsonSafe(json_data.toString(), PhoneConditionsModel.class);
                }

                // Elements whose type matched no branch, or that the parser returned as null, are
                // left out.
                if(model != null){
                    list.add(model);
                }
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * return true 在筛选列表中
     * return false 不在筛选列表
     * @param notifyData 通知对象
     */
    public boolean isFilter(NotificationInfo notifyData){
        // Returns false for any notification in this class, without reading the argument.
        return false;
    }

    /**
     * Returns an empty string for every errorType in this class.
     */
    public String getFilterTip(int errorType){
        return "";
    }

    /**
     * Builds one log row. The name is the static tip for this condition's type and filterType, the
     * result is isFilter, and the message is the one-argument getFilterTip. Example: a base
     * instance with type 1003 and filterType false gets the c_filter_tip_time_n text, result false
     * and an empty message.
     */
    public TestLogItemInfo getFilterLog(NotificationInfo notifyData){
        TestLogItemInfo info = new TestLogItemInfo();
        // Two arguments select the static overload. The one-argument call below binds to the
        // instance method, which a subclass can override.
        info.setName(getFilterTip(getType(), isFilterType()));
        info.setResult(isFilter(notifyData));
        info.setMsg(getFilterTip(Integer.MAX_VALUE));
        return info;
    }

    // Tip text for a condition type, depending on whether it filters in or out
    public static String getFilterTip(@ConditionsType int type, boolean filterType) {
        switch (type) {
            case ConditionsType.CONDITIONS_TXT:
                return ResourceStrings.getString(filterType ? R.string.c_filter_tip_txt_y : R.string.c_filter_tip_txt_n);
            case ConditionsType.CONDITIONS_APP:
                return ResourceStrings.getString(filterType ? R.string.c_filter_tip_app_y : R.string.c_filter_tip_app_n);
            case ConditionsType.CONDITIONS_DIRECTION:
                return ResourceStrings.getString(filterType ? R.string.c_filter_tip_direction_y : R.string.c_filter_tip_direction_n);
            case ConditionsType.CONDITIONS_TIME:
                return ResourceStrings.getString(filterType ? R.string.c_filter_tip_time_y : R.string.c_filter_tip_time_n);
            case ConditionsType.CONDITIONS_SCREEN_OUT:
                return ResourceStrings.getString(filterType ? R.string.c_filter_tip_screen_y : R.string.c_filter_tip_screen_n);
            case ConditionsType.CONDITIONS_HEAD_SET:
                return ResourceStrings.getString(filterType ? R.string.c_filter_tip_headset_y : R.string.c_filter_tip_headset_n);
            case ConditionsType.CONDITIONS_PHONE_CALL:
                return ResourceStrings.getString(filterType ? R.string.c_filter_tip_phone_y : R.string.c_filter_tip_phone_n);
        }
        // Codes outside the seven constants fall back to the generic c_filter_tip_y or
        // c_filter_tip_n text.
        return ResourceStrings.getString(filterType ? R.string.c_filter_tip_y : R.string.c_filter_tip_n);
    }

    /**
     * Lists all seven codes, in a display order that differs from their numeric order. The
     * fixed-size list from Arrays.asList rejects add and remove.
     */
    public static List<Integer> getConditionsTypeList() {
        return Arrays.asList(ConditionsType.CONDITIONS_TXT, ConditionsType.CONDITIONS_APP, ConditionsType.CONDITIONS_TIME,
                ConditionsType.CONDITIONS_HEAD_SET,
                ConditionsType.CONDITIONS_DIRECTION,
                ConditionsType.CONDITIONS_SCREEN_OUT,
                ConditionsType.CONDITIONS_PHONE_CALL);
    }

    public static String getConditionsName(@ConditionsType int type) {
        switch (type) {
            case ConditionsType.CONDITIONS_TXT:
                return ResourceStrings.getString(R.string.alert_filter_sensitive);
            case ConditionsType.CONDITIONS_APP:
                return ResourceStrings.getString(R.string.notify_time_type);
            case ConditionsType.CONDITIONS_DIRECTION:
                return ResourceStrings.getString(R.string.alert_filter_proximity);
            case ConditionsType.CONDITIONS_SCREEN_OUT:
                return ResourceStrings.getString(R.string.alert_filter_trigger_cycle);
            case ConditionsType.CONDITIONS_TIME:
                return ResourceStrings.getString(R.string.alert_filter_time);
            case ConditionsType.CONDITIONS_HEAD_SET:
                return ResourceStrings.getString(R.string.alert_filter_head_set);
            case ConditionsType.CONDITIONS_PHONE_CALL:
                return ResourceStrings.getString(R.string.alert_filter_phone_call);
        }
        // Unknown codes get the alert_filter_none string.
        return ResourceStrings.getString(R.string.alert_filter_none);
    }

    /**
     * Builds a new fragment per call; unknown codes return null, so callers must check.
     */
    public static IConfigRule getConditionsView(@ConditionsType int type) {
        switch (type) {
            case ConditionsType.CONDITIONS_TXT:
                return new TxtCRFragment();
            case ConditionsType.CONDITIONS_APP:
                return new AppCRFragment();
            case ConditionsType.CONDITIONS_DIRECTION:
                return new DirectionCRFragment();
            case ConditionsType.CONDITIONS_SCREEN_OUT:
                return new ScreenOutCRFragment();
            case ConditionsType.CONDITIONS_TIME:
                return new TimeCRFragment();
            case ConditionsType.CONDITIONS_HEAD_SET:
                return new HeadsetCRFragment();
            case ConditionsType.CONDITIONS_PHONE_CALL:
                return new PhoneCRFragment();
        }
        return null;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isFilterType() {
        return filterType;
    }

    public void setFilterType(boolean filterType) {
        this.filterType = filterType;
    }
    
    /**
     * SOURCE retention makes this a lint-only check; codes are stored and compared as plain ints.
     */
    @IntDef(value = {ConditionsType.CONDITIONS_TXT,
            ConditionsType.CONDITIONS_APP,
            ConditionsType.CONDITIONS_DIRECTION,
            ConditionsType.CONDITIONS_TIME,
            ConditionsType.CONDITIONS_SCREEN_OUT,
            ConditionsType.CONDITIONS_HEAD_SET,
            ConditionsType.CONDITIONS_PHONE_CALL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ConditionsType {
        // convert matches these numbers against the JSON type field, so renumbering one makes
        // existing JSON with the old number drop out.
        int CONDITIONS_TXT = 1000;
        int CONDITIONS_APP = 1001;
        int CONDITIONS_DIRECTION = 1002;
        int CONDITIONS_TIME = 1003;
        int CONDITIONS_SCREEN_OUT = 1004;
        int CONDITIONS_HEAD_SET = 1005;
        int CONDITIONS_PHONE_CALL = 1006;
    }
}

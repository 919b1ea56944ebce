/*
 * Base type for a rule's actions, each identified by an integer code from BehaviorType (2001 to
 * 2012). convert rebuilds a list of concrete subclasses from a JSON array. It reads each element's
 * type and hands the element to GsonUtils with the matching subclass. The static helpers map codes
 * to the offered code list, display names and configuration fragments. In this class exec does
 * nothing and isEmpty returns false.
 */
package com.brisarex.magicnotice.ui.model;

import androidx.annotation.IntDef;

import app.text.GsonUtils;
import app.text.ResourceStrings;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.ui.model.behavior.BarrageBehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.BroadcastBehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.CopyBehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.FlashLightBehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.FloatBallModel;
import com.brisarex.magicnotice.ui.model.behavior.FullScreenBehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.LightModel;
import com.brisarex.magicnotice.ui.model.behavior.NotificationBehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.OpenBehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.ShockBehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.SoundBehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.WidgetBehaviorModel;
import com.brisarex.magicnotice.ui.view.configrule.IConfigRule;
import com.brisarex.magicnotice.ui.view.configrule.behavior.BarrageCBFragment;
import com.brisarex.magicnotice.ui.view.configrule.behavior.BroadcastCBFragment;
import com.brisarex.magicnotice.ui.view.configrule.behavior.CopyCBFragment;
import com.brisarex.magicnotice.ui.view.configrule.behavior.FlashCBFragment;
import com.brisarex.magicnotice.ui.view.configrule.behavior.FloatBallCBFragment;
import com.brisarex.magicnotice.ui.view.configrule.behavior.FullScreenCBFragment;
import com.brisarex.magicnotice.ui.view.configrule.behavior.LightCBFragment;
import com.brisarex.magicnotice.ui.view.configrule.behavior.NotificationCBFragment;
import com.brisarex.magicnotice.ui.view.configrule.behavior.OpenCBFragment;
import com.brisarex.magicnotice.ui.view.configrule.behavior.ShockCBFragment;
import com.brisarex.magicnotice.ui.view.configrule.behavior.SoundCBFragment;
import com.brisarex.magicnotice.ui.view.configrule.behavior.WidgetCBFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BehaviorModel {
    /**
     * Starts at 0, which no BehaviorType constant uses, until the constructor or setType
     * overwrites it.
     */
    private int type = 0;

    public BehaviorModel(@BehaviorType int type) {
        this.type = type;
    }

    /**
     * This base implementation does nothing with notifyData.
     */
    public void exec(NotificationData notifyData) {

    }

    /**
     * Never returns null. A JSONException anywhere returns a new empty list, dropping elements
     * already parsed. Elements whose type matches no branch are skipped, while order and
     * duplicates are kept. Example: [{"type":2001},{"type":9999},{"type":2001}] gives two
     * ShockBehaviorModel entries.
     */
    public static List<BehaviorModel> convert(String jsonArray){
        try {
            JSONArray jArray = new JSONArray(jsonArray);
            List<BehaviorModel> list = new ArrayList<>();
            for (int i = 0; i < jArray.length(); i++) {
                // An element that is not an object, such as a bare number, throws here and empties
                // the whole result.
                JSONObject json_data = jArray.getJSONObject(i);
                // A missing type key also throws JSONException, which ends the whole conversion.
                int type = json_data.getInt("type");
                BehaviorModel model = null;
                if(type == BehaviorType.BEHAVIOR_SHOCK){
                    // The element is serialized back to text, so the subclass parse sees every
                    // field of it, including type.
                    model = GsonUtils.fromJsonSafe(json_data.toString(), ShockBehaviorModel.class);
                }else if(type == BehaviorType.BEHAVIOR_SOUND){
                    model = GsonUtils.fromJsonSafe(json_data.toString(), SoundBehaviorModel.class);
                }else if(type == BehaviorType.BEHAVIOR_BROADCAST){
                    model = GsonUtils.fromJsonSafe(json_data.toString(), BroadcastBehaviorModel.class);
                }else if(type == BehaviorType.BEHAVIOR_BARRAGE){
                    model = GsonUtils.fromJsonSafe(json_data.toString(), BarrageBehaviorModel.class);
                }else if(type == BehaviorType.BEHAVIOR_OPEN){
                    model = GsonUtils.fromJsonSafe(json_data.toString(), OpenBehaviorModel.class);
                }else if(type == BehaviorType.BEHAVIOR_COPY){
                    model = GsonUtils.fromJsonSafe(json_data.toString(), CopyBehaviorModel.class);
                }else if(type == BehaviorType.BEHAVIOR_FLOAT_BALL){
                    model = GsonUtils.fromJsonSafe(json_data.toString(), FloatBallModel.class);
                }else if(type == BehaviorType.BEHAVIOR_FLASH_LIGHT){
                    model = GsonUtils.fromJsonSafe(json_data.toString(), FlashLightBehaviorModel.class);
                }else if(type == BehaviorType.BEHAVIOR_FULL_SCREEN){
                    model = GsonUtils.fromJsonSafe(json_data.toString(), FullScreenBehaviorModel.class);
                }else if(type == BehaviorType.BEHAVIOR_NOTIFICATION){
                    model = GsonUtils.fromJsonSafe(json_data.toString(), NotificationBehaviorModel.class);
                }else if(type == BehaviorType.BEHAVIOR_WIDGET){
                    model = GsonUtils.fromJsonSafe(json_data.toString(), WidgetBehaviorModel.class);
                }else if(type == BehaviorType.BEHAVIOR_LIGHT){
                    model = GsonUtils.fromJsonSafe(json_data.toString(), LightModel.class);
                }

                // model stays null when no branch matched or the parser returned null, and such
                // elements are left out.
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
     * Offers ten of the twelve codes, in this display order. BEHAVIOR_FULL_SCREEN and
     * BEHAVIOR_WIDGET are not listed, though convert, getBehaviorName and getBehaviorView still
     * accept them. Arrays.asList gives a fixed-size list, so callers cannot add or remove entries.
     */
    public static List<Integer> getBehaviorTypeList() {
        return Arrays.asList(BehaviorType.BEHAVIOR_BARRAGE, BehaviorType.BEHAVIOR_FLOAT_BALL,BehaviorType.BEHAVIOR_BROADCAST,
                BehaviorType.BEHAVIOR_SOUND,
                BehaviorType.BEHAVIOR_SHOCK,
                BehaviorType.BEHAVIOR_FLASH_LIGHT,
                BehaviorType.BEHAVIOR_NOTIFICATION,
                BehaviorType.BEHAVIOR_COPY,
                BehaviorType.BEHAVIOR_OPEN,
                BehaviorType.BEHAVIOR_LIGHT);
    }

    public static String getBehaviorName(@BehaviorType int type) {
        switch (type) {
            case BehaviorType.BEHAVIOR_SHOCK:
                return ResourceStrings.getString(R.string.alert_action_shock);
            case BehaviorType.BEHAVIOR_SOUND:
                return ResourceStrings.getString(R.string.alert_action_sound);
            case BehaviorType.BEHAVIOR_BROADCAST:
                return ResourceStrings.getString(R.string.alert_action_broadcast);
            case BehaviorType.BEHAVIOR_BARRAGE:
                return ResourceStrings.getString(R.string.alert_action_barrage);
            case BehaviorType.BEHAVIOR_OPEN:
                return ResourceStrings.getString(R.string.alert_action_open);
            case BehaviorType.BEHAVIOR_COPY:
                return ResourceStrings.getString(R.string.alert_action_copy);
            case BehaviorType.BEHAVIOR_FLOAT_BALL:
                return ResourceStrings.getString(R.string.alert_action_float);
            case BehaviorType.BEHAVIOR_FLASH_LIGHT:
                return ResourceStrings.getString(R.string.alert_action_flash);
            case BehaviorType.BEHAVIOR_FULL_SCREEN:
                return ResourceStrings.getString(R.string.alert_action_fullscreen);
            case BehaviorType.BEHAVIOR_NOTIFICATION:
                return ResourceStrings.getString(R.string.alert_action_notification);
            case BehaviorType.BEHAVIOR_LIGHT:
                return ResourceStrings.getString(R.string.alert_action_light);
            case BehaviorType.BEHAVIOR_WIDGET:
                return ResourceStrings.getString(R.string.alert_action_widget);
        }
        // Any code outside the twelve constants, such as 0, falls through to the alert_action_full
        // string.
        return ResourceStrings.getString(R.string.alert_action_full);
    }

    /**
     * Builds a new fragment on every call, so two calls with the same code give separate
     * instances.
     */
    public static IConfigRule getBehaviorView(@BehaviorType int type) {
        switch (type) {
            case BehaviorType.BEHAVIOR_SHOCK:
                return new ShockCBFragment();
            case BehaviorType.BEHAVIOR_SOUND:
                return new SoundCBFragment();
            case BehaviorType.BEHAVIOR_BROADCAST:
                return new BroadcastCBFragment();
            case BehaviorType.BEHAVIOR_BARRAGE:
                return new BarrageCBFragment();
            case BehaviorType.BEHAVIOR_OPEN:
                return new OpenCBFragment();
            case BehaviorType.BEHAVIOR_COPY:
                return new CopyCBFragment();
            case BehaviorType.BEHAVIOR_FLOAT_BALL:
                return new FloatBallCBFragment();
            case BehaviorType.BEHAVIOR_FLASH_LIGHT:
                return new FlashCBFragment();
            case BehaviorType.BEHAVIOR_FULL_SCREEN:
                return new FullScreenCBFragment();
            case BehaviorType.BEHAVIOR_NOTIFICATION:
                return new NotificationCBFragment();
            case BehaviorType.BEHAVIOR_WIDGET:
                return new WidgetCBFragment();
            case BehaviorType.BEHAVIOR_LIGHT:
                return new LightCBFragment();
        }
        // Unknown codes return null, so callers must check before using the view.
        return null;
    }

    public int getType() {
        return type;
    }

    public void setType(@BehaviorType int type) {
        this.type = type;
    }

    public boolean isEmpty(){
        return false;
    }

    /**
     * SOURCE retention means the annotation only guides lint and is dropped at compile time; codes
     * travel as plain ints.
     */
    @IntDef(value = {BehaviorType.BEHAVIOR_BARRAGE,
            BehaviorType.BEHAVIOR_BROADCAST,
            BehaviorType.BEHAVIOR_SHOCK,
            BehaviorType.BEHAVIOR_COPY,
            BehaviorType.BEHAVIOR_SOUND,
            BehaviorType.BEHAVIOR_OPEN,
            BehaviorType.BEHAVIOR_FLASH_LIGHT,
            BehaviorType.BEHAVIOR_FLOAT_BALL,
            BehaviorType.BEHAVIOR_FULL_SCREEN,
            BehaviorType.BEHAVIOR_NOTIFICATION,
            BehaviorType.BEHAVIOR_WIDGET,
            BehaviorType.BEHAVIOR_LIGHT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BehaviorType {
        // These numbers are what convert compares with each JSON element's type field. Renumbering
        // a constant makes existing JSON with the old number drop out of convert's result.
        int BEHAVIOR_SHOCK = 2001;
        int BEHAVIOR_SOUND = 2002;
        int BEHAVIOR_BROADCAST = 2003;
        int BEHAVIOR_BARRAGE = 2004;
        int BEHAVIOR_OPEN = 2005;
        int BEHAVIOR_COPY = 2006;
        int BEHAVIOR_FLOAT_BALL = 2007;
        int BEHAVIOR_FLASH_LIGHT = 2008;
        int BEHAVIOR_FULL_SCREEN = 2009;
        int BEHAVIOR_NOTIFICATION = 2010;
        int BEHAVIOR_WIDGET = 2011;
        int BEHAVIOR_LIGHT = 2012;
    }
}

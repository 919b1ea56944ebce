/*
 * Holds a notification behavior model for the config-rule host with no editing UI: onInitData
 * takes the passed NotificationBehaviorModel or falls back to its default, and onResultData
 * returns it unchanged.
 */
package com.brisarex.magicnotice.ui.view.configrule.behavior;

import com.brisarex.common.base.BaseFragment;
import com.brisarex.magicnotice.databinding.FragmentCbNotificationBinding;
import com.brisarex.magicnotice.ui.model.behavior.NotificationBehaviorModel;
import com.brisarex.magicnotice.ui.view.configrule.IConfigRule;

public class NotificationCBFragment extends BaseFragment<FragmentCbNotificationBinding> implements IConfigRule {

    private NotificationBehaviorModel behaviorModel;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onInitData(Object data) {
        // Data of any other type, or null, is ignored; the default is used only when no model has
        // been stored yet.
        if (data instanceof NotificationBehaviorModel) {
            behaviorModel = (NotificationBehaviorModel) data;
        }
        if (behaviorModel == null) {
            behaviorModel = NotificationBehaviorModel.getDefault();
        }
    }

    @Override
    public Object onResultData() {
        return behaviorModel;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }
}

/*
 * Contract for a rule-settings page: it takes data in and returns the edited data.
 */
package com.brisarex.magicnotice.ui.view.configrule;

import com.brisarex.common.base.BaseFragment;

public interface IConfigRule {
    BaseFragment getFragment();

    void onInitData(Object data);

    Object onResultData();
}

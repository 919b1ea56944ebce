/*
 * Pairs a type code and a title with an IConfigRule. It also carries a selected flag, which starts
 * false and is the only field that can change after construction.
 */
package com.brisarex.magicnotice.ui.model;

import com.brisarex.magicnotice.ui.view.configrule.IConfigRule;

public class ConfigRuleSelectModel {

    private String title;
    private boolean selected = false;
    private int type;

    private IConfigRule configRule;

    public ConfigRuleSelectModel(int type, String title, IConfigRule configRule) {
        this.type = type;
        this.title = title;
        this.configRule = configRule;
    }

    public IConfigRule getConfigRule() {
        return configRule;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

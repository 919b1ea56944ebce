/*
 * Copies launch extras from the intent into the four @Autowired fields of the ConfigRuleActivity
 * given as target. Each field keeps its current value when its extra is absent, so a bare launch
 * leaves the activity's own defaults in place.
 */
package com.brisarex.magicnotice.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ConfigRuleActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ConfigRuleActivity substitute = (ConfigRuleActivity) target;
        // getIntExtra takes the field's present value as its default, so a missing id leaves the
        // field at 0 unless something set it earlier.
        substitute.configRuleId = substitute.getIntent().getIntExtra("configRuleId", substitute.configRuleId);
        substitute.copyRuleId = substitute.getIntent().getIntExtra("copyRuleId", substitute.copyRuleId);
        // The string extras go through getExtras() with a null check because an intent carrying no
        // extras at all returns null there; in that case the field keeps its own value.
        substitute.suggestRuleName = substitute.getIntent().getExtras() == null ? substitute.suggestRuleName : substitute.getIntent().getExtras().getString("suggestRuleName", substitute.suggestRuleName);
        substitute.fastRuleName = substitute.getIntent().getExtras() == null ? substitute.fastRuleName : substitute.getIntent().getExtras().getString("fastRuleName", substitute.fastRuleName);
    }
}

/*
 * Fills a RuleHitListActivity's ruleId and backFlag from the launch intent's int extras, leaving
 * each field at its current value, -1 and 0 from the activity's initializers, when an extra is
 * missing.
 */
package com.brisarex.magicnotice.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class RuleHitListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RuleHitListActivity substitute = (RuleHitListActivity)target;
    substitute.ruleId = substitute.getIntent().getIntExtra("ruleId", substitute.ruleId);
    substitute.backFlag = substitute.getIntent().getIntExtra("backFlag", substitute.backFlag);
  }
}

/*
 * Fills TestConfigActivity's ruleId field from the launching Intent's integer "ruleId" extra. When
 * the extra is absent, the field keeps its current value (-1 by default). The method also fetches
 * ARouter's SerializationService.
 */
package com.brisarex.magicnotice.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class TestConfigActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TestConfigActivity substitute = (TestConfigActivity)target;
    substitute.ruleId = substitute.getIntent().getIntExtra("ruleId", substitute.ruleId);
  }
}

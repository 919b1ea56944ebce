/*
 * Copies the launch intent's extras into a RandomTxtActivity's @Autowired fields, keeping each
 * field's current value when its extra is absent. The target must be a RandomTxtActivity, or the
 * cast fails.
 */
package com.brisarex.magicnotice.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class RandomTxtActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RandomTxtActivity substitute = (RandomTxtActivity)target;
    // getString is reached only after a null check on the extras bundle, while getIntExtra below
    // returns the default itself when no extra exists.
    substitute.classifyName = substitute.getIntent().getExtras() == null ? substitute.classifyName : substitute.getIntent().getExtras().getString("classifyName", substitute.classifyName);
    substitute.classifyId = substitute.getIntent().getIntExtra("classifyId", substitute.classifyId);
  }
}

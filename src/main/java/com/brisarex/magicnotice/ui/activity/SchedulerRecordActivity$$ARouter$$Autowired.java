/*
 * Sets a SchedulerRecordActivity's schedulerId from the launch intent's schedulerId int extra,
 * keeping the field's current value when the extra is absent.
 */
package com.brisarex.magicnotice.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class SchedulerRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SchedulerRecordActivity substitute = (SchedulerRecordActivity)target;
    substitute.schedulerId = substitute.getIntent().getIntExtra("schedulerId", substitute.schedulerId);
  }
}

package com.brisarex.magicnotice.ui.activity;

import routing.Router;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class SchedulerRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().getService(SerializationService.class);
    SchedulerRecordActivity substitute = (SchedulerRecordActivity)target;
    substitute.schedulerId = substitute.getIntent().getIntExtra("schedulerId", substitute.schedulerId);
  }
}

/*
 * Copies the launching intent's extras into the MakeSchedulerActivity passed as target: remindId
 * from an int extra, and title and content from string extras. Each field keeps its current value
 * when its key is missing, and title and content also keep it when the intent has no extras
 * bundle.
 */
package com.brisarex.magicnotice.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class MakeSchedulerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MakeSchedulerActivity substitute = (MakeSchedulerActivity) target;
    substitute.remindId = substitute.getIntent().getIntExtra("remindId", substitute.remindId);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.content = substitute.getIntent().getExtras() == null ? substitute.content : substitute.getIntent().getExtras().getString("content", substitute.content);
  }
}

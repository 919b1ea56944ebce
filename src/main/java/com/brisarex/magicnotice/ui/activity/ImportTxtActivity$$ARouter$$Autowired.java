/*
 * Injects route arguments into an ImportTxtActivity: inject casts the target and sets classifyId
 * from the Intent's "classifyId" int extra. When that extra is missing, the field keeps its
 * current value.
 */
package com.brisarex.magicnotice.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ImportTxtActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImportTxtActivity substitute = (ImportTxtActivity)target;
    substitute.classifyId = substitute.getIntent().getIntExtra("classifyId", substitute.classifyId);
  }
}

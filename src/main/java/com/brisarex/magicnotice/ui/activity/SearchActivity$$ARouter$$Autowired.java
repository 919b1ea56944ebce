/*
 * Copies launch-intent extras into a SearchActivity's keyword, packageName and ruleId fields. Each
 * field's current value is the default when its extra is absent.
 */
package com.brisarex.magicnotice.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    // With no extras bundle at all, the string fields keep their initial values.
    substitute.keyword = substitute.getIntent().getExtras() == null ? substitute.keyword : substitute.getIntent().getExtras().getString("keyword", substitute.keyword);
    substitute.packageName = substitute.getIntent().getExtras() == null ? substitute.packageName : substitute.getIntent().getExtras().getString("packageName", substitute.packageName);
    // getIntExtra needs no null check, and a missing extra leaves ruleId at its initial -1.
    substitute.ruleId = substitute.getIntent().getIntExtra("ruleId", substitute.ruleId);
  }
}

/*
 * Fills an H5Activity's url, title and postData fields from the extras of its launch intent when
 * ARouter injects into it. Each field keeps its current value when the intent has no extras bundle
 * or the bundle lacks that key.
 */
package com.brisarex.magicnotice.ui.h5;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class H5Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looks up the serialization service on every injection, although none of the three string
    // extras below uses it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    H5Activity substitute = (H5Activity)target;
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.postData = substitute.getIntent().getExtras() == null ? substitute.postData : substitute.getIntent().getExtras().getString("postData", substitute.postData);
  }
}

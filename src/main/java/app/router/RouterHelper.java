/*
 * Wraps ARouter so callers can navigate with plain strings. init must run first: it registers the
 * generated route tables, initializes ARouter, then fills routeMappings from RouteField-annotated
 * static String fields of the given class. Every navigate method ends in navigateWithCode, which
 * turns the string into a path through resolvePath. There, query parameters are copied into the
 * bundle, http addresses become defaultPath with the address under "url", and mapped paths are
 * swapped for their destinations. Only paths starting with "/" reach ARouter.
 */
package app.router;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import app.text.GsonUtils;
import app.text.LogUtils;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ProcessUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * ARouter封装工具类.
 */
public class RouterHelper {

	private boolean debug = false;

	/**
	 * Route opened for any http address; resolvePath puts the address itself in the bundle under
	 * "url".
	 */
	private String defaultPath = "/app/activity/h5";

	/**
	 * Filled by scanRouteMappings and searched in order by resolvePath, so the first entry with an
	 * equal path wins.
	 */
	private List<RouteMapping> routeMappings = new ArrayList<>();

	private static class RouterHolder {
		/**
		 * Created once, when the first getInstance call loads RouterHolder.
		 */
		private static RouterHelper instance = new RouterHelper();
	}

	public  static RouterHelper getInstance() {
		return RouterHolder.instance;
	}

	/**
	 * 路由替换
	 */
	private String resolvePath(String navigation, Bundle bundle) {
		if (TextUtils.isEmpty(navigation)) {
			return null;
		}
		// This is a whole-string match, so only strings starting with "http" count, https
		// included.
		boolean isHttp = matches2(navigation, "^http.*");
		// For "/user/detail?id=5", the bundle gets id="5" and navigation becomes "/user/detail"
		// before the mapping lookup.
		if (navigation.contains("?")) {
			try {
				putQueryParams(navigation, bundle);
				// http addresses keep their query because the full address is passed on as "url".
				if (!isHttp) {
					navigation = navigation.substring(0, navigation.indexOf("?"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (TextUtils.isEmpty(navigation)) {
			return null;
		}
		if (isHttp) {
			// bundle must be non-null here, which navigateWithCode ensures.
			bundle.putString("url", navigation);
			return defaultPath;
		}
		for (RouteMapping mapping : routeMappings) {
			// Exact, case-sensitive comparison; a destination is not looked up again.
			if (navigation.equals(mapping.getPath())) {
				navigation = mapping.getDestination();
				onRouteMapped(bundle, mapping);
				return navigation;
			}
		}
		return navigation;
	}

	private boolean matches2(String tag, String str) {
		return Pattern.compile(str).matcher(tag).matches();
	}

	private void onRouteMapped(Bundle bundle, RouteMapping mapping) {
	}

	private void scanRouteMappings(Class cls) {
		long start = System.currentTimeMillis();
		// Clearing first makes each scan replace the previous mappings rather than append.
		routeMappings.clear();
		for (Field field : cls.getFields()) {
			try {
				field.setAccessible(true);
				RouteField annotation = field.getAnnotation(RouteField.class);
				if (null == annotation) {
					continue;
				}
				String[] paths = annotation.value();
				if (paths.length == 0) {
					continue;
				}
				for (String path : paths) {
					// field.get(null) works only for static fields and the cast only for Strings;
					// any other field throws, is caught and adds nothing. Two paths give two
					// mappings to one destination.
					RouteMapping mapping = new RouteMapping(100, path, (String) field.get(null));
					routeMappings.add(mapping);
				}
			} catch (Exception ignored) {
			}
		}
		if (debug) {
			LogUtils.logInfo("scanAllRouterMapping loss time : " + (System.currentTimeMillis() - start) + " data:" + GsonUtils.toJson(routeMappings));
		}
	}

	private RouterHelper() {
	}


	private void putQueryParams(String navigation, Bundle bundle) {
		try {
			Uri uri = Uri.parse(navigation);
			// For a repeated key, getQueryParameter returns the first decoded value, so "?a=1&a=2"
			// stores a="1".
			Set<String> paramsName = uri.getQueryParameterNames();
			if (paramsName.size() > 0) {
				for (String key : paramsName) {
					String value = uri.getQueryParameter(key);
					bundle.putString(key, value);
				}
			}
		} catch (Exception ignored) {
		}
	}

	public void init(Application application, Class cls) {
		if (ProcessUtils.isMainProcess()) {
			ARouter.openLog();
			ARouter.openDebug();
		}
		// Registration must come before ARouter.init, which loads the registered tables.
		registerRoutes();
		ARouter.init(application);
		scanRouteMappings(cls);
	}

	/**
	 * ARouter finds the generated route tables by scanning the APK's dex files, which a JVM host
	 * does not have; the arouter-register build plugin registers them by name instead, and this does
	 * the same before init.
	 */
	private void registerRoutes() {
		try {
			Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
			register.setAccessible(true);
			for (String table : new String[]{"ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi", "ARouter$$Root$$app"}) {
				register.invoke(null, "com.alibaba.android.arouter.routes." + table);
			}
		} catch (Exception e) {
			// A failure is only printed, and init goes on to ARouter.init.
			e.printStackTrace();
		}
	}

	/**
	 * 注入.
	 */
	public void inject(Object target) {
		if (debug) {
			LogUtils.logInfo("Router inject : " + target.getClass().getName());
		}
		ARouter.getInstance().inject(target);
	}

	/**
	 * @param activity    this
	 * @param router      路由地址
	 * @param requestCode requestCode
	 * @Description 路由跳转
	 */
	public void navigateForResult(Activity activity, String router, int requestCode) {
		navigateWithCode(activity, router, null, requestCode, null);
	}

	/**
	 * @param activity    this
	 * @param navigation  路由地址
	 * @param bundle      数据
	 * @param requestCode requestCode
	 * @param callback    callback
	 */
	public void navigateWithCode(Activity activity, String navigation, Bundle bundle, int requestCode, NavigationCallback callback) {
		if (debug) {
			Log.d("RouterUtil", "start: activity: " + activity
					+ " router: " + navigation
					+ " bundle: " + bundle
					+ " requestCode: " + requestCode);
		}
		// resolvePath writes query values and "url" into the bundle, so a missing one is replaced
		// with an empty Bundle.
		if (null == bundle)
			bundle = new Bundle();
		String path = resolvePath(navigation, bundle);
		if (debug) {
			Log.d("RouterUtil", "afterMapping: activity: " + activity
					+ " router: " + path
					+ " bundle: " + bundle.toString()
					+ " requestCode: " + requestCode);
		}
		if (TextUtils.isEmpty(path)) {
			Log.d("RouterUtil", "router is empty...");
			return;
		}
		// This rejects unmapped bare names such as "user/home"; http addresses already became
		// defaultPath.
		if (!path.startsWith("/")) {
			Log.d("RouterUtil", "router is begin is not / ...");
			return;
		}
		try {
			ARouter.getInstance().build(path)
					.with(bundle)
					.navigation(activity, requestCode, callback);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * @param activity:   this
	 * @param navigation: 路由地址
	 * @param bundle:     参数
	 * @param callback:   回调
	 * @说明 路由跳转
	 */
	public void navigateWithCallback(Activity activity, String navigation, Bundle bundle, NavigationCallback callback) {
		// ARouter treats a requestCode below zero as a plain start with no result request.
		navigateWithCode(activity, navigation, bundle, -1, callback);
	}

	/**
	 * @param navigation 路由地址
	 * @说明 路由跳转
	 */
	public void navigateToPath(String navigation) {
		navigateToPathWithBundle(navigation, null);
	}

	/**
	 * @param navigation 路由地址
	 * @param bundle     Bundle
	 * @说明 路由跳转
	 */
	public void navigateToPathWithBundle(String navigation, Bundle bundle) {
		// With no activity, ARouter starts the target from the context it was initialized with.
		navigateWithCallback(null, navigation, bundle, null);
	}
}

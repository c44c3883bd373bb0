/*
 * Puts six route entries of the "home" group into the caller's map, keyed by path: five activities
 * and one fragment. Each RouteMeta gets its type, target class, a path, the group name, no
 * parameter types, priority -1 and extra Integer.MIN_VALUE. Map.put replaces any entry already
 * stored under the same key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.home_lib.ui.HomeFragment;
import com.ixvera.home_lib.ui.InhereDetActivity;
import com.ixvera.home_lib.ui.NavigationActivity;
import com.ixvera.home_lib.ui.ReportActivity;
import com.ixvera.home_lib.ui.search.SearchActivity;
import com.ixvera.home_lib.ui.search.SearchResultActivity;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its mixed case, but the stored path is lowercase, "/home/inheredetactivity". A
    // lookup in this map needs the key's exact case, because Map keys compare by equals.
    atlas.put("/home/InhereDetActivity", RouteMeta.build(RouteType.ACTIVITY, InhereDetActivity.class, "/home/inheredetactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/NavigationActivity", RouteMeta.build(RouteType.ACTIVITY, NavigationActivity.class, "/home/navigationactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/ReportActivity", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/home/reportactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/home", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/home/home", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/home/search", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/search_result", RouteMeta.build(RouteType.ACTIVITY, SearchResultActivity.class, "/home/search_result", "home", null, -1, Integer.MIN_VALUE));
  }
}

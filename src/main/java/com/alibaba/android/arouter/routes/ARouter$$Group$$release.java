/*
 * Puts the six "release" group routes into the caller's map: five activities keyed by class-style
 * mixed-case paths and one fragment. Every entry has group "release", no parameter types, priority
 * -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.release_lib.ui.CreateTagActivity;
import com.ixvera.release_lib.ui.ReleaseDaySelectActivity;
import com.ixvera.release_lib.ui.ReleaseFragment;
import com.ixvera.release_lib.ui.SelectLocationActivity;
import com.ixvera.release_lib.ui.SelectTagActivity;
import com.ixvera.release_lib.ui.SubmitOrderActivity;

import java.util.Map;

public class ARouter$$Group$$release implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // For the five mixed-case keys the stored path is the lowercase form, e.g.
    // "/release/CreateTagActivity" stores "/release/createtagactivity". Lookups must use the key's
    // exact case.
    atlas.put("/release/CreateTagActivity", RouteMeta.build(RouteType.ACTIVITY, CreateTagActivity.class, "/release/createtagactivity", "release", null, -1, Integer.MIN_VALUE));
    atlas.put("/release/ReleaseDaySelectActivity", RouteMeta.build(RouteType.ACTIVITY, ReleaseDaySelectActivity.class, "/release/releasedayselectactivity", "release", null, -1, Integer.MIN_VALUE));
    atlas.put("/release/SelectLocationActivity", RouteMeta.build(RouteType.ACTIVITY, SelectLocationActivity.class, "/release/selectlocationactivity", "release", null, -1, Integer.MIN_VALUE));
    atlas.put("/release/SelectTagActivity", RouteMeta.build(RouteType.ACTIVITY, SelectTagActivity.class, "/release/selecttagactivity", "release", null, -1, Integer.MIN_VALUE));
    atlas.put("/release/SubmitOrderActivity", RouteMeta.build(RouteType.ACTIVITY, SubmitOrderActivity.class, "/release/submitorderactivity", "release", null, -1, Integer.MIN_VALUE));
    // The fragment key "/release/mascot" does not follow the class name ReleaseFragment. Its
    // stored path equals the key because the key is already lowercase.
    atlas.put("/release/mascot", RouteMeta.build(RouteType.FRAGMENT, ReleaseFragment.class, "/release/mascot", "release", null, -1, Integer.MIN_VALUE));
  }
}

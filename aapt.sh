#!/bin/bash
# Called by the pom (generate-sources). Reads target/aars.txt (every AAR, class-path order) and
#  1. unzips each AAR's classes.jar and libs/*.jar into target/classes (Maven puts no AAR on a class path),
#  2. links src/main/res + every AAR's res with aapt v1 -> target/resources.ap_ and R.java for the
#     manifest package, every AAR package and $1 (colon-separated) in target/generated-sources/r,
#  3. copies R to R2 (same final constants, usable in annotations) for each package in $2 (colon-separated).
# The old support library (com.android.support, android.arch) keeps its classes, which ARouter calls,
# but links no resources: they clash with androidx's.
# Needs: aapt, android-framework-res (apt), unzip. Robolectric finds the apk through
# src/test/resources/com/android/tools/test_config.properties (android_resource_apk=target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target; GEN=$T/generated-sources/r
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
rm -rf "$T/aar" "$GEN"; mkdir -p "$T/classes" "$GEN"
S=(); PKGS=${1:-}
for a in $(tr : ' ' < "$T/aars.txt"); do
  d=$T/aar/$(basename "$a" .aar); mkdir -p "$d"
  unzip -qo "$a" classes.jar 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || [ $? = 11 ]  # 11: a name matched nothing
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  case "$a" in */com/android/support/*|*/android/arch/*) continue;; esac
  if [ -d "$d/res" ]; then  # aapt2-only syntax -> aapt v1: <id name=".."/>, format= on android: attrs
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    S+=(-S "$d/res")
  fi
  PKGS+=:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
done
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" "${A[@]}" \
  -I "$FW" -J "$GEN" -F "$T/resources.ap_" --extra-packages "${PKGS#:}"
for p in ${2//:/ }; do
  sed 's/^public final class R {/public final class R2 {/' "$GEN/${p//.//}/R.java" > "$GEN/${p//.//}/R2.java"
done

#!/usr/bin/env bash
# Android build steps that plain Maven lacks; run by exec-maven-plugin in phase initialize, after
# maven-dependency-plugin copied the AARs to $OUT/aars/main (compile/runtime scope) and $OUT/aars/test (test only).
#   1. explode each AAR into its own folder; its classes.jar and libs/*.jar go into $OUT/classes (main)
#      or $OUT/test-classes (test-only AARs such as androidx.test:monitor), so javac, kotlinc and surefire see them
#   2. aapt: R.java for the app package plus, as --extra-packages, every library package (ours, and each AAR
#      whose classes read their own R), all with the same ids; and the resource APK Robolectric loads
#   3. com/android/tools/test_config.properties (Robolectric's build-system API, binary resources)
#   4. a copy of android-all without META-INF/*.kotlin_module (Kotlin 1.9 metadata that kotlinc 1.7 rejects)
# Usage: android-prep.sh BASEDIR BUILDDIR APP_MANIFEST ANDROID_ALL_JAR [LIBPKG[=RESDIR] ...]
set -euo pipefail
BASE=$1; OUT=$2; MANIFEST=$3; ANDROID_ALL=$4; shift 4
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for tool in "$AAPT" unzip zip; do
  command -v "$tool" >/dev/null || { echo "android-prep: $tool missing: apt-get install -y aapt android-framework-res zip unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "android-prep: $FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

# 1. AARs
RES_ARGS=(); EXTRA_PKGS=()
for scope in main test; do
  dest=$OUT/classes; [ $scope = test ] && dest=$OUT/test-classes
  mkdir -p "$dest"
  for aar in "$OUT"/aars/$scope/*.aar; do
    [ -f "$aar" ] || continue
    dir=${aar%.aar}; rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    tmp=$dir/classes; mkdir -p "$tmp"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$tmp"; done
    # keep META-INF/services (ServiceLoader); drop manifests, signatures, *.version, *.kotlin_module
    [ -d "$tmp/META-INF" ] && find "$tmp/META-INF" -mindepth 1 -maxdepth 1 ! -name services -exec rm -rf {} +
    cp -a "$tmp"/. "$dest"/
    [ $scope = main ] || continue
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES_ARGS+=(-S "$dir/res")
    # its classes read $pkg.R (e.g. android/support/v7/appcompat/R$styleable): generate that R too
    grep -rqaF "${pkg//.//}/R\$" "$tmp" && EXTRA_PKGS+=("$pkg")
  done
done

# 2. aapt: the first -S wins; app res, then our library res, then the AARs'
LIB_RES=(); LIB_PKGS=()
for lib in "$@"; do LIB_PKGS+=("${lib%%=*}"); if [[ $lib == *=* ]]; then LIB_RES+=(-S "${lib#*=}"); fi; done
EXTRA=$(printf '%s\n' "${LIB_PKGS[@]}" "${EXTRA_PKGS[@]}" | awk 'NF && !seen[$0]++' | paste -sd: -)
rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" -S "$BASE/src/main/res" "${LIB_RES[@]}" "${RES_ARGS[@]}" \
  -J "$OUT/generated-sources/r" --extra-packages "$EXTRA" \
  -F "$OUT/resources.ap_"

# 3. Robolectric build-system API file
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS

# 4. android-all for kotlinc
KJAR=$OUT/kotlinc/android-all-no-kotlin-module.jar
if [ ! -f "$KJAR" ] || [ "$ANDROID_ALL" -nt "$KJAR" ]; then
  mkdir -p "$OUT/kotlinc"; cp "$ANDROID_ALL" "$KJAR.tmp"
  zip -q -d "$KJAR.tmp" 'META-INF/*.kotlin_module' || [ $? -eq 12 ]   # 12 = nothing to delete
  mv "$KJAR.tmp" "$KJAR"
fi

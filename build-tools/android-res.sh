#!/usr/bin/env bash
# Android resource step for a plain Maven build (no Gradle, no Android SDK).
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin
# copy-dependencies has put every AAR (transitive ones too) into
#   $TARGET/aar/main/*.aar   (compile + runtime scope)
#   $TARGET/aar/test/*.aar   (test scope only, e.g. androidx.test:monitor)
# It then
#   1. unzips each AAR into $TARGET/aar/<scope>/<name>/
#   2. unzips each AAR's classes.jar (and libs/*.jar) into target/classes
#      (main) or target/test-classes (test): Maven puts no AAR on a class path,
#      but the compiler and surefire always see those two folders
#   3. rewrites what aapt 1 refuses in library resources (copies under target/):
#      <id name="x"/> -> <item type="id" name="x"/>; format= on android: attrs
#      dropped; duplicate enum/flag attr definitions merged (dedupe-attrs.py)
#   4. builds a stub "android" package holding any android:attr the
#      libraries use that the Debian API-29 framework-res.apk lacks
#      (e.g. android:lStar, API 31), with its real id read from
#      android.R$attr in org.robolectric:android-all
#   5. runs aapt once: R.java for the app package and, via --extra-packages,
#      for every AAR package (library classes.jar ship without R classes),
#      plus the binary resources APK
#   6. writes com/android/tools/test_config.properties (Robolectric's
#      "build system API") into target/test-classes
# Inputs come as environment variables (see pom.xml):
#   AAPT FRAMEWORK_RES ANDROID_ALL_JAR TARGET MANIFEST RES_DIR ASSETS_DIR
#   APP_PACKAGE CLASSES_DIR TEST_CLASSES_DIR
set -euo pipefail
export LC_ALL=C

: "${AAPT:=aapt}"
: "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
: "${TARGET:?}" "${MANIFEST:?}" "${RES_DIR:?}" "${APP_PACKAGE:?}"
: "${CLASSES_DIR:=$TARGET/classes}" "${TEST_CLASSES_DIR:=$TARGET/test-classes}"
: "${ASSETS_DIR:=}" "${ANDROID_ALL_JAR:=}"

command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

unzip_to() { # zipfile destdir
  local zip=$1 dest=$2
  mkdir -p "$dest"
  if command -v unzip >/dev/null; then
    unzip -qo "$zip" -d "$dest"
  else
    (cd "$dest" && jar xf "$(cd "$(dirname "$zip")" && pwd)/$(basename "$zip")")
  fi
}

gen="$TARGET/generated-sources/aapt"
work="$TARGET/aapt-work"
rm -rf "$gen" "$work"
mkdir -p "$gen" "$work" "$CLASSES_DIR" "$TEST_CLASSES_DIR"

res_args=()
asset_args=()
packages=()
for scope in main test; do
  [ -d "$TARGET/aar/$scope" ] || continue
  if [ "$scope" = main ]; then cls="$CLASSES_DIR"; else cls="$TEST_CLASSES_DIR"; fi
  for aar in "$TARGET/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir="${aar%.aar}"
    rm -rf "$dir"
    unzip_to "$aar" "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then
        unzip -Z1 "$jar" 2>/dev/null | grep '\.class$' | sed "s#\$# $(basename "$dir")#" >> "$work/class-owners.txt" || true
        unzip_to "$jar" "$cls"
      fi
    done
    rm -f "$cls/META-INF/MANIFEST.MF"
    # Only main-scope AARs contribute resources to the app's resource table.
    [ "$scope" = main ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && packages+=("$pkg")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # aapt2 accepts <id name="x"/>, aapt 1 wants <item type="id" name="x"/>
      # aapt 1 also refuses a format on an android: attr in a declare-styleable
      # (constraintlayout 2.1.4: <attr format="dimension" name="android:translationX"/>)
      grep -rlZ --include='*.xml' -e '<id ' -e 'name="android:' "$dir/res" 2>/dev/null \
        | xargs -0r sed -i -E \
            -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
            -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' || true
      # aapt 1 wants @+id/ where a layout names an id declared further down (material 1.4.0)
      find "$dir/res" -path '*/layout*/*.xml' -print0 | xargs -0r sed -i 's#"@id/#"@+id/#g'
      res_args+=(-S "$dir/res")
    fi
    if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then asset_args+=(-A "$dir/assets"); fi
  done
done

# Same class in two AARs (Gradle would stop with "Duplicate class"): the later unzip wins.
if [ -s "$work/class-owners.txt" ]; then
  awk '{n[$1]++; o[$1]=o[$1]" "$2} END {for (c in n) if (n[c] > 1) print c ":" o[c]}' "$work/class-owners.txt" | sort > "$work/duplicate-classes.txt"
  if [ -s "$work/duplicate-classes.txt" ]; then
    echo "android-res.sh: WARNING $(wc -l < "$work/duplicate-classes.txt") classes are in more than one AAR (later one kept), see $work/duplicate-classes.txt:" >&2
    head -5 "$work/duplicate-classes.txt" >&2
  fi
fi

# android: attributes that the libraries (or the app) use but API-29 framework-res lacks.
include_args=(-I "$FRAMEWORK_RES")
"$AAPT" dump resources "$FRAMEWORK_RES" 2>/dev/null \
  | sed -n 's#.*spec resource 0x[0-9a-f]* android:attr/\([A-Za-z0-9_]*\):.*#\1#p' | sort -u > "$work/framework-attrs.txt"
{ for r in "$RES_DIR" "${res_args[@]}"; do [ "$r" = -S ] || [ ! -d "$r" ] || echo "$r"; done; } \
  | xargs -r grep -rhoE --include='*.xml' '(name="android:[A-Za-z0-9_]+"|android:[A-Za-z0-9_]+=|android:attr/[A-Za-z0-9_]+)' 2>/dev/null \
  | sed -E 's#name="android:([^"]+)"#\1#; s#android:attr/##; s#android:([^=]+)=#\1#' | sort -u > "$work/used-attrs.txt" || true
comm -23 "$work/used-attrs.txt" "$work/framework-attrs.txt" > "$work/missing-attrs.txt"
if [ -s "$work/missing-attrs.txt" ]; then
  [ -f "$ANDROID_ALL_JAR" ] || { echo "android-res.sh: need ANDROID_ALL_JAR to look up ids of: $(tr '\n' ' ' < "$work/missing-attrs.txt")" >&2; exit 1; }
  mkdir -p "$work/rattr" "$work/stub/res/values"
  unzip -qo "$ANDROID_ALL_JAR" 'android/R$attr.class' -d "$work/rattr"
  javap -constants -cp "$work/rattr" 'android.R$attr' > "$work/R-attr.txt"
  {
    echo '<resources>'
    while read -r a; do
      id=$(sed -n "s/.* int $a = \([0-9]*\);/\1/p" "$work/R-attr.txt")
      if [ -z "$id" ]; then echo "android-res.sh: android:$a not in android.R\$attr, not stubbed" >&2; continue; fi
      printf '  <attr name="%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/>\n' "$a"
      printf '  <public type="attr" name="%s" id="0x%08x"/>\n' "$a" "$id"
    done < "$work/missing-attrs.txt"
    echo '</resources>'
  } > "$work/stub/res/values/attrs.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$work/stub/AndroidManifest.xml"
  "$AAPT" package -f -x -M "$work/stub/AndroidManifest.xml" -S "$work/stub/res" -F "$work/android-stub.apk"
  include_args+=(-I "$work/android-stub.apk")
fi

# Two libraries defining the same enum/flag attr (e.g. support-compat 28 and androidx.core)
# make aapt 1 fail ("already defined with incompatible format"): keep the first definition.
if command -v python3 >/dev/null; then
  lib_dirs=(); for r in "${res_args[@]}"; do [ "$r" = -S ] || lib_dirs+=("$r"); done
  python3 "$(dirname "$0")/dedupe-attrs.py" "$RES_DIR" "${lib_dirs[@]}"
else
  echo "android-res.sh: python3 not found, duplicate attrs are not merged" >&2
fi

app_assets=()
if [ -n "$ASSETS_DIR" ] && [ -d "$ASSETS_DIR" ]; then app_assets=(-A "$ASSETS_DIR"); fi
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
apk="$TARGET/resources.ap_"

# aapt 1 prints a "ResourceType W ... entry count inconsistent" line per lookup
# when the stub package is included: harmless, filtered out here.
set +e
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S "$RES_DIR" "${res_args[@]}" "${app_assets[@]}" "${asset_args[@]}" \
  "${include_args[@]}" ${extra:+--extra-packages "$extra"} \
  -J "$gen" -F "$apk" 2> "$work/aapt.err"
rc=$?
set -e
grep -v '^ResourceType W' "$work/aapt.err" >&2 || true
[ $rc -eq 0 ] || { echo "android-res.sh: aapt failed ($rc)" >&2; exit $rc; }

cfg="$TEST_CLASSES_DIR/com/android/tools/test_config.properties"
mkdir -p "$(dirname "$cfg")"
{
  echo "android_merged_manifest=$MANIFEST"
  if [ -n "$ASSETS_DIR" ] && [ -d "$ASSETS_DIR" ]; then echo "android_merged_assets=$ASSETS_DIR"; fi
  echo "android_resource_apk=$apk"
  echo "android_custom_package=$APP_PACKAGE"
} > "$cfg"

#!/usr/bin/env bash
# Build step run by Maven before compiling (see pom.xml): unpacks the AAR libraries that
# target/aars holds, runs Debian's aapt on the app's and the libraries' resources (R classes
# and target/resources.ap_), generates the data-binding classes from the layouts, and writes
# the config through which Robolectric finds the app's resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
RES=${RES:-src/main/res}
MANIFEST=${MANIFEST:-src/main/AndroidManifest.xml}
mkdir -p "$T/classes" "$T/aar-res" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
pkgs=()
res=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  d="$T/aar-res/$name"
  sum=$(md5sum < "$aar")
  if [ "$(cat "$d/.done" 2>/dev/null)" != "$sum" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes"; done
    if [ -d "$d/res" ]; then
      # aapt v1 rejects a few forms that newer AARs use
      find "$d/res" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#"@id/#"@+id/#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g' {} +
    fi
    echo "$sum" > "$d/.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
pkgs+=(com.jallenia.base com.jallenia.ad)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -S "$RES" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  -F "$T/resources.ap_" --extra-packages "$extra"
rm -rf "$T/generated-sources/databinding"
python3 build/gen_bindings.py "$RES" "$T/generated-sources/databinding"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$(realpath "$MANIFEST")
android_custom_package=com.hncj.hplay
PROPS

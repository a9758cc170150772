#!/usr/bin/env bash
# Build step run by Maven before compiling (generate-sources): unpacks the library AARs
# (classes into target/classes, resources rewritten for Debian's aapt), compiles the app's
# and the libraries' resources with aapt into R.java and the resource apk Robolectric reads,
# and copies src/main/java less build/excluded.txt into the folder that is compiled.
set -euo pipefail
cd "$(dirname "$0")/.."
T="${1:-target}"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
python3 build/unshade.py "$T/plugins/kotlin-parcelize-compiler-embeddable.jar" "$T/plugins/kotlin-parcelize-compiler.jar"
mkdir -p "$T/aar" "$T/aar-res" "$T/classes" "$T/generated-sources/r"

pkgs=()
resargs=()
for f in "$T"/aars/*.aar; do
  n=$(basename "$f" .aar)
  d="$T/aar/$n"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d" "$T/aar-res/$n"
    mkdir -p "$d"
    unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF'
    done
    # Stripe's payments-core, stripe-core and paymentsheet are used for their classes alone; their
    # resources name the 3-D Secure SDK's and each other's, which the app does not use.
    case "$n" in payments-core-*|stripe-core-*|paymentsheet-*) rm -rf "$d/res" ;; esac
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      cp -r "$d/res" "$T/aar-res/$n"
      # aapt2-only forms that aapt v1 does not read
      find "$T/aar-res/$n" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e '/<attr name="android:lStar"[[:space:]]*\/>/d' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      find "$T/aar-res/$n" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.done"
  fi
  if [ -d "$T/aar-res/$n" ]; then
    resargs+=(-S "$T/aar-res/$n")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res "${resargs[@]}" \
  -I "$FRAMEWORK" --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/app.ap_"

# android:lStar (API 31) is unknown to the API 29 framework aapt links against, so the
# libraries' styleables lose it; their code reads ColorStateListItem_android_lStar: it is given
# the index of the library's own lStar attribute, which carries the same value.
find "$T/generated-sources/r" -name R.java -exec sed -i -E \
  's/^( *public static int )ColorStateListItem_lStar( *= *[0-9]+;)/&\n\1ColorStateListItem_android_lStar\2/' {} +

# Where Robolectric finds the resources and the manifest of this build
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=jp.sytatro.kakari_clinic\n' \
  "$(cd "$T" && pwd)/app.ap_" "$(pwd)/src/main/AndroidManifest.xml" > "$T/test-classes/com/android/tools/test_config.properties"

APP="$T/generated-sources/app"
rm -rf "$APP"; mkdir -p "$APP"
cp -r src/main/java/. "$APP/"
while IFS= read -r line; do
  line="${line%%#*}"; line="${line%"${line##*[![:space:]]}"}"
  [ -z "$line" ] && continue
  for p in "$APP"/$line; do rm -rf "$p"; done
done < "${EXCLUDED:-build/excluded.txt}"
find "$APP" -type d -empty -delete

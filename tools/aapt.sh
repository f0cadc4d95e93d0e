#!/usr/bin/env bash
# Unpacks the project's AAR dependencies, puts their classes on the compile/test
# classpath (target/classes, target/test-classes), runs aapt v1 over app + AAR res,
# and writes Robolectric's com/android/tools/test_config.properties.
# Called by exec-maven-plugin in generate-sources:  aapt.sh <basedir> <buildDir>
set -euo pipefail
BASE=$1; OUT=$2
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_JAR:-/usr/share/android-framework-res/framework-res.apk}
PKG=$(grep -o 'package="[^"]*"' "$BASE/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install android-framework-res" >&2; exit 1; }

# "   g:a:aar:v:scope:/abs/path.aar" (dependency:list, outputAbsoluteArtifactFilename) -> path
aar_paths() { grep -o '/[^ ]*\.aar' "$1" || true; }

rm -rf "$OUT/aars" "$OUT/generated-sources/aapt" "$OUT/aapt-compat"
mkdir -p "$OUT/aars" "$OUT/generated-sources/aapt" "$OUT/classes" "$OUT/test-classes/com/android/tools"

S_ARGS=(-S "$BASE/src/main/res"); EXTRA=""; i=0
while read -r aar; do
  i=$((i+1)); d="$OUT/aars/$(printf %03d $i)-$(basename "$aar" .aar)"
  mkdir -p "$d"; (cd "$d" && unzip -qo "$aar")
  # library classes -> main output dir (javac/kotlinc/surefire all see target/classes)
  [ -f "$d/classes.jar" ] && unzip -qqo "$d/classes.jar" -x 'META-INF/*' -d "$OUT/classes" 2>/dev/null
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -x 'META-INF/*' -d "$OUT/classes" 2>/dev/null; done
  if [ -d "$d/res" ]; then
    # aapt2-isms that aapt v1 rejects:
    #  <id name="x"/>                        -> <item type="id" name="x"/>
    #  <attr format=".." name="android:x"/>  -> <attr name="android:x"/>  (redefining framework attr)
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    #  android:lStar (API 31) is unknown to an API 29 framework-res: rename to a local attr whose
    #  R.styleable field name is identical (ColorStateListItem_android_lStar), declared in compat res
    if grep -rqs 'name="android:lStar"' "$d/res"; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's#name="android:lStar"#name="android_lStar"#g' {} +
      NEED_LSTAR=1
    fi
    #  qualifiers above API 29 (values-v31 etc.) may reference framework resources aapt can't see
    find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
    #  forward references "@id/x" to ids declared later with @+id
    find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    S_ARGS+=(-S "$d/res")
  fi
  # every library whose R.txt is non-empty needs its own R class (classes.jar has none)
  if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    case ":$EXTRA:" in *":$p:"*) ;; *) EXTRA="$EXTRA${EXTRA:+:}$p";; esac
  fi
done < <(aar_paths "$OUT/aars.txt")

if [ -n "${NEED_LSTAR:-}" ]; then
  mkdir -p "$OUT/aapt-compat/res/values"
  echo '<resources><attr name="android_lStar" format="float"/></resources>' > "$OUT/aapt-compat/res/values/compat.xml"
  S_ARGS+=(-S "$OUT/aapt-compat/res")
fi
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${S_ARGS[@]}" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -A "$BASE/src/main/assets" \
  -J "$OUT/generated-sources/aapt" \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"

# test-scoped AARs (androidx.test:monitor etc. brought by Robolectric) -> test classpath
while read -r aar; do
  t=$(mktemp -d); (cd "$t" && unzip -qo "$aar" classes.jar 'libs/*' 2>/dev/null || true)
  [ -f "$t/classes.jar" ] && unzip -qqo "$t/classes.jar" -x 'META-INF/*' -d "$OUT/test-classes" 2>/dev/null
  rm -rf "$t"
done < <(aar_paths "$OUT/test-aars.txt")

# Robolectric (binary resources mode) reads this from the test classpath
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_resources=$BASE/src/main/res
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
echo "aapt.sh: $i AARs, R for $PKG + ${EXTRA//:/ }"

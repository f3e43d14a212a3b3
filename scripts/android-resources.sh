#!/usr/bin/env bash
# Does the Android build tool's part that Maven lacks, after Maven has copied the AARs into
# target/aar: unpacks them, puts their classes on the class path (target/classes), links the app's resources
# with theirs through Debian's aapt into the resource package that Robolectric loads, and writes
# R for the app and for each library package (from the library's R.txt, with the linked ids).
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p $t/classes $t/generated-sources/r $t/classes/com/android/tools

res_dirs=()
for aar in $t/aar/*.aar; do
  d=${aar%.aar}/
  if [ ! -d "$d" ]; then
    unzip -qo "$aar" -d "$d" -x 'jni/*' 'assets/*'
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d $t/classes || [ $? -eq 1 ]; fi
    done
    # aapt knows the framework of API 29 only: resources qualified for API 30 and up are left out
    find "$d" -depth -type d -regex '.*/res/[^/]*-v3[0-9]' -exec rm -rf {} +
    # and it reads ids and fraction dimens as <item> only, no new format for a framework attribute and not
    # android:lStar (API 31)
    find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
      -e 's|<id name="([^"]*)" */>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
      -e 's|<dimen name="([^"]*)">([0-9.]+%)</dimen>|<item type="dimen" format="fraction" name="\1">\2</item>|g' \
      -e '/name="android:lStar"/d' {} +
    # nor an id used before the line that declares it
    find "$d" -path '*/res/layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
  fi
  if [ -d "$d"res ]; then res_dirs+=(-S "$d"res); fi
done
rm -f $t/classes/module-info.class

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" -I $framework \
  -J $t/generated-sources/r --output-text-symbols $t -F $t/resources.ap_

# R of each library package: the symbols its R.txt names, with the ids just linked
for aar in $t/aar/*.aar; do
  d=${aar%.aar}/
  [ -s "$d"R.txt ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)
  [ -n "$pkg" ] && [ "$pkg" != com.drabelix.ai ] || continue
  dir=$t/generated-sources/r/${pkg//.//}
  [ -f "$dir/R.java" ] && continue
  mkdir -p "$dir"
  awk -v pkg="$pkg" '
    NR == FNR { app[$2 " " $3] = $0; next }
    { found = app[$2 " " $3]
      # an index into a framework attribute that aapt lacks reads the library attribute of that name
      if (found == "" && $2 == "styleable") { alt = $3; sub(/_android_/, "_", alt); found = app[$2 " " alt] }
      if (found == "") next
      split(found, f, " "); line = found; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", line)
      if (f[1] == "int[]") { gsub(/[{}]/, "", line); line = "{" line "}" }
      body[$2] = body[$2] "    public static final " f[1] " " $3 " = " line ";\n" }
    END { print "package " pkg ";\npublic final class R {"
      for (k in body) print "  public static final class " k " {\n" body[k] "  }"
      print "}" }' $t/R.txt "$d"R.txt > "$dir/R.java"
done

# Where Robolectric finds the manifest and the linked resources
cat > $t/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.drabelix.ai
PROPS

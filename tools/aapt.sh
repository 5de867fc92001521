# Build step before compiling: copies the sources that build-exclude.txt does not name into target/src,
# then links the app's and the AARs' resources with Debian's aapt into R classes and target/app.ap_.
set -e
cd "$(dirname "$0")/.."
T=target
S=""; P=""; M=""
rm -rf $T/src $T/classes; mkdir -p $T/classes $T/generated-sources/r $T/src
cp -r src/main/java/. $T/src/
sed -e 's/#.*//' -e 's/[[:space:]]*$//' ${BUILD_EXCLUDE:-build-exclude.txt} | while read -r x; do [ -n "$x" ] && rm -rf "$T/src/$x"; done
for f in $T/aar/*.aar; do
  d=${f%.aar}; rm -rf $d; mkdir -p $d; (cd $d && unzip -qo ../$(basename $f))
  [ -f $d/AndroidManifest.xml ] && M="$M $d/AndroidManifest.xml"
  # exit 11 = nothing matched: an AAR whose classes.jar is empty apart from META-INF (e.g. legacy-support-v4)
  [ -f $d/classes.jar ] && { (cd $T/classes && unzip -qo ../../$d/classes.jar -x 'META-INF/*' 2>/dev/null) || [ $? -eq 11 ]; }
  if [ -d $d/res ]; then
    [ -f $d/res/values/values.xml ] && sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' $d/res/values/values.xml
    S="$S -S $d/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
  fi
done
# merged manifest (library activities/services/providers/meta-data): Robolectric builds PackageInfo from the
# binary manifest inside app.ap_, so aapt must compile the merged one (test_config.properties points at it too)
java tools/ManifestMerge.java src/main/AndroidManifest.xml $T/AndroidManifest.xml $M
aapt package -f -m --auto-add-overlay -M $T/AndroidManifest.xml -S src/main/res $S $( [ -d src/main/assets ] && echo -A src/main/assets ) -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r --extra-packages ${P#:} -F $T/app.ap_

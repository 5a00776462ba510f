#!/bin/sh
# Run by Maven at generate-sources: unpack the AARs in target/aar (classes -> target/classes),
# make R.java for the app and every AAR package plus a resource APK with aapt, and point Robolectric at them.
set -e
F=/usr/share/android-framework-res/framework-res.apk
[ -f $F ] && which aapt unzip >/dev/null ||
  { apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip; }
cd target
for a in aar/*.aar; do unzip -qo $a -d ${a%.aar}; unzip -qo ${a%.aar}/classes.jar -d classes; done
grep -rl '<id name=' aar | xargs -r sed -i 's/<id name=/<item type="id" name=/'  # aapt 1 has no <id> tag
mkdir -p r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -I $F -M ../src/main/AndroidManifest.xml -S ../src/main/res \
  $(printf -- '-S %s ' aar/*/res) --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' aar/*/AndroidManifest.xml | paste -sd:) \
  -J r -F test-classes/app.apk
printf 'android_merged_manifest=%s/src/main/AndroidManifest.xml\nandroid_resource_apk=%s/target/test-classes/app.apk\n' \
  $OLDPWD $OLDPWD > test-classes/com/android/tools/test_config.properties

#!/usr/bin/env bash
# Run by Maven in target/: javac and aapt cannot read an .aar, so each one copied to aar/ is
# unpacked, its classes go to classes/, and aapt builds R (the app's and each library's, in r/) and
# the resources APK that Robolectric loads through test_config.properties.
set -e
mkdir -p classes r test-classes/com/android/tools
for a in aar/*.aar; do
    d=${a%.aar}
    unzip -qo "$a" -d "$d"
    [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d classes -x 'META-INF/*'
    if [ -d "$d/res" ]; then
        res="$res -S $d/res"
        # aapt rejects <id name=.../> in values.xml
        [ ! -f "$d/res/values/values.xml" ] || sed -i 's|<id name=|<item type="id" name=|' "$d/res/values/values.xml"
    fi
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" -J r -F app.apk
echo "android_resource_apk=$PWD/app.apk" > test-classes/com/android/tools/test_config.properties

#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin listed, puts their
# classes on the class paths, makes R for the app and for each AAR with Debian's aapt, and tells
# Robolectric where the manifest and the resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

packages=()
resources=()
unpack() { # unpack <aar> <classes folder>
    local aar=$1 out=$2 dir
    dir=$target/aar/$(basename "$aar" .aar)
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    [ "$out" = "$target/classes" ] || return 0
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    if [ -d "$dir/res" ]; then
        # aapt 1 reads neither aapt2's <id name=".."/> nor android:lStar (API 31), which
        # framework-res.apk (API 29) lacks: an own attr keeps R.styleable's name for it.
        find "$dir/res" -name '*.xml' -exec sed -i \
            -e 's|<id name="\([^"]*\)"\s*/>|<item name="\1" type="id"/>|g' \
            -e 's|<attr name="android:lStar"\s*/>|<attr name="android_lStar" format="float"/>|g' \
            -e 's| android:lStar="[^"]*"||g' {} +
        resources+=(-S "$dir/res")
    fi
}

IFS=: read -r -a aars < "$target/aars-main.txt" || true
for aar in "${aars[@]}"; do unpack "$aar" "$target/classes"; done
IFS=: read -r -a aars < "$target/aars-test.txt" || true
for aar in "${aars[@]}"; do unpack "$aar" "$target/test-classes"; done

# framework-res.apk (API 29) has no "microphone" foreground service type (API 30): aapt gets the
# manifest without the types, Robolectric the manifest as it is.
sed 's/ android:foregroundServiceType="[^"]*"//' src/main/AndroidManifest.xml > "$target/AndroidManifest.xml"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
    -M "$target/AndroidManifest.xml" -S src/main/res "${resources[@]}" \
    -I "$framework" --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
find "$target/generated-sources/r" -name R.java -print0 | xargs -0 javac -nowarn -d "$target/classes"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.ap_
android_custom_package=app.fragment
EOF

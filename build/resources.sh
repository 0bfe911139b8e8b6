#!/usr/bin/env bash
# Build step run by the pom (generate-sources): puts the classes of every unpacked .aar on the
# class path, compiles the app's resources together with the aars' ones with Debian's aapt into
# the R classes and the resource package, and tells Robolectric where that package is.
# Arguments: the project folder, the build folder, framework-res.apk.
set -euo pipefail
base=$1 target=$2 framework=$3
mkdir -p "$target/classes/com/android/tools"
res_args=() packages=()
for aar in "$target"/aars/*.aar; do
    dir=${aar%.aar}/
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"classes.jar "$dir"libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/classes" -x "META-INF/*" 2>/dev/null || [ $? -eq 11 ]; fi
    done
    if [ -d "${dir}res" ]; then
        res_args+=(-S "${dir}res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${dir}AndroidManifest.xml" | head -n 1)")
    fi
done
# Jetified jars (see the pom) replace their aar's classes.
for jar in "$target"/jetify/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/classes"; fi
done
assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
    -I "$framework" -J "$target/build-src" --custom-package com.velneria.jizhangshouce \
    ${extra:+--extra-packages "$extra"} -F "$target/resources.ap_"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
PROPS

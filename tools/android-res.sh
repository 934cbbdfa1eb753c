#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class paths and
# compiles the app's resources with aapt into R.java and the resource apk that Robolectric reads.
set -euo pipefail
T=target
rm -rf $T/aar/x $T/generated-sources/r $T/android
mkdir -p $T/aar/x $T/generated-sources/r $T/android $T/classes $T/test-classes
res_args=()
packages=()
for scope in main test; do
	out=$T/classes
	[ $scope = test ] && out=$T/test-classes
	for aar in $T/aar/$scope/*.aar; do
		[ -e "$aar" ] || continue
		d=$T/aar/x/$(basename "$aar" .aar)
		unzip -q -o "$aar" -d "$d"
		for jar in "$d"/classes.jar "$d"/libs/*.jar; do
			[ -e "$jar" ] && unzip -q -o "$jar" -d $out
		done
		if [ $scope = main ] && { [ -d "$d/res" ] || [ -s "$d/R.txt" ]; }; then
			mkdir -p "$d/res"
			# aapt 1 does not read <id name="x"/> in values
			find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
			res_args+=(-S "$d/res")
			packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
		fi
	done
done
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
	-I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/android/resources.ap_ \
	--extra-packages "$extra"

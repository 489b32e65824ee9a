#!/usr/bin/env bash
# Builds the app and runs its tests: puts the AARs' classes on the class path, makes R with aapt, then runs mvn test.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=target/aar
res=() pkgs=()
for aar in target/aar/*.aar; do
	dir=${aar%.aar}
	rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
	if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d target/classes; fi
	if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
	pkgs+=($(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2))
done
mkdir -p target/gen
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
	--extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
	-J target/gen -F target/cpa.ap_
javac -nowarn -d target/classes $(find target/gen -name R.java)
mvn test "$@"

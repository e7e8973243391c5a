#!/usr/bin/env bash
# Starts the backend stand-in (stubs/backend) on 127.0.0.1: bash stubs/backend/run.sh [port, default 8080]
# Compiles it with javac against the Gson jar of the local Maven repository into target/backend-stub.
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
out="$here/../../target/backend-stub"
gson="${GSON_JAR:-$HOME/.m2/repository/com/google/code/gson/gson/2.8.6/gson-2.8.6.jar}"
[ -f "$gson" ] || mvn -B -q dependency:get -Dartifact=com.google.code.gson:gson:2.8.6
pkg="$out/com/valnetro/stub/backend"
mkdir -p "$pkg/media"
javac -d "$out" -cp "$gson" "$here"/java/com/valnetro/stub/backend/*.java
cp "$here/seed.json" "$pkg/" && cp "$here"/media/* "$pkg/media/"
exec java -cp "$out:$gson" com.valnetro.stub.backend.BackendServer "${1:-8080}"

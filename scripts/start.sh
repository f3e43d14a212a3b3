#!/usr/bin/env bash
# Starts the app as its host would: the completion server of stubs/, then SplashActivity under
# Robolectric (src/test/java/com/drabelix/ai/AppStart.kt), which lets the app's own delays and
# navigation run and saves a PNG of each screen it reaches under target/screens/.
set -euo pipefail
cd "$(dirname "$0")/.."
java stubs/CompletionServer.java &
server=$!
trap 'kill $server' EXIT
mvn -q -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
ls target/screens

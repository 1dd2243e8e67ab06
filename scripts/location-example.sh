#!/usr/bin/env bash
# The location library's example (src/test/java/app/LocationExample.java, which the normal test run skips):
# registers the SDK's components, feeds a walk of GPS fixes through Robolectric's LocationManager to the SDK's
# GNSS provider and prints the fixes the SDK hands back, with the distance walked; then starts the engine
# through its facade (LocationServiceImpl), asks it for GPS locations and prints those it hands back from a
# second walk, with the speed computed from them.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -ntp -q test-compile
mvn -B -ntp -q surefire:test -Dtest=LocationExample -Dsurefire.failIfNoSpecifiedTests=false

#!/usr/bin/env bash
# The location library's example (src/test/java/app/LocationExample.java, which the normal test run skips):
# registers the SDK's components, feeds a walk of GPS fixes through Robolectric's LocationManager to the SDK's
# GNSS provider and prints the fixes the SDK hands back, with the distance walked.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -ntp -q test-compile
mvn -B -ntp -q surefire:test -Dtest=LocationExample -Dsurefire.failIfNoSpecifiedTests=false

/*
 * AppUtil is an empty singleton object with no members or state.
 */
package cash.bit24.app

object AppUtil {
}

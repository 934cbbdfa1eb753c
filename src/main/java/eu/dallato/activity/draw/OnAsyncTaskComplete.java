/*
 * Callback with a single method that receives a result as a String.
 */
package eu.dallato.activity.draw;

public interface OnAsyncTaskComplete {
    public void onAsyncTaskComplete(String result);
}

/*
 * Declares no methods, so implementing it adds a type but no obligations.
 */
package com.talmeza.sentencemaster.sm.interfaces;

public interface MediaPlayerInterface {
}

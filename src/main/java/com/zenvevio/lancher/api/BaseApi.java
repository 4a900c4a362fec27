/*
 * Empty interface with no methods, constants or type parameters.
 */
package com.zenvevio.lancher.api;

public interface BaseApi {
}

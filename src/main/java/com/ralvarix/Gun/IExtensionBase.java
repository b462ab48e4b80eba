/*
 * An empty interface that declares no methods, so implementing it requires nothing.
 */
package com.ralvarix.Gun;

public interface IExtensionBase
{
}

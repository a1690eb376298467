package com.evvovik.shipper;

/**
 * Final class with only a public no-argument constructor and no state.
 */
public final class EmptyMarker 
{
	public EmptyMarker()
	{
		
	}
}

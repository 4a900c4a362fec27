package com.zenvevio.common.base;

import java.io.Serializable;

/**
 * Base of the other version's beans and list items.
 */
public class BaseModel implements Serializable {
}

/*
 * Column definition that Table reads to build its DDL.
 */
package model.components;

import utils.ETypes;

public interface IColumn {
    String name();

    ETypes type();

    int size();
}

/*
 * Immutable holder for one run's connection, fields and weights: each is stored as passed in and
 * returned as the same object, so the list and the connection stay shared with the caller.
 */
package config;

import java.sql.Connection;
import java.util.List;

import model.components.IField;
import model.components.IWeights;

public class Config implements IConfig {
    private final Connection connection;
    private final List<IField> fields;
    private final IWeights weights;

    public Config(Connection connection, List<IField> fields, IWeights weights) {
        this.connection = connection;
        this.fields = fields;
        this.weights = weights;
    }

    @Override
    public Connection connection() {
        return connection;
    }

    @Override
    public List<IField> fields() {
        return fields;
    }

    @Override
    public IWeights getWeights() {
        return weights;
    }
}

package be.briritix.ecm.api.model.aspects;

import be.briritix.ecm.api.model.properties.Inbound;

/**
 * A document that carries the channel it came in through.
 */
public interface HasInboundChannel {

    Inbound.ChannelEnumInbound getChannel();

    void setChannel(Inbound.ChannelEnumInbound channel);
}

#!/usr/bin/env python3
"""Stand-in for the maker's backend, which cannot be reached from here.

It answers the MainApi calls that the app makes, in the envelope that CommonResponseBodyConverter
reads ({"code": 200, "msg": ..., "data": ...}), from what it holds (config.json, or --config) and
what it is sent. What it keeps (statistics rows, feedback) is appended as JSON lines to --store.
It refuses what the real calls refuse: a missing parameter (code 400), an unsigned request or a
call that needs a signed-in user without a known Authorization token (HTTP 401).

usage: backend.py [--port N] [--config FILE] [--store DIR]; it prints "listening PORT" when ready.
"""
import argparse
import json
import os
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))


class Backend:
    def __init__(self, config_path, store):
        with open(config_path, encoding='utf-8') as f:
            self.config = json.load(f)
        self.store = store
        self.signed_out = set()
        self.lock = threading.Lock()
        os.makedirs(store, exist_ok=True)

    def keep(self, name, rows):
        with self.lock, open(os.path.join(self.store, name + '.jsonl'), 'a', encoding='utf-8') as f:
            for row in rows:
                f.write(json.dumps(row, ensure_ascii=False) + '\n')

    def app(self, packet, channel, version):
        for app in self.config['apps']:
            if app['packetSha'] == packet and app.get('channel', '*') in ('*', channel) \
                    and app.get('minVersion', 0) <= version <= app.get('maxVersion', 1 << 31):
                return app
        return None

    def user(self, token):
        if token is None or token in self.signed_out:
            return None
        return next((u for u in self.config.get('users', []) if u['token'] == token), None)


def ok(data=None):
    return 200, {'code': 200, 'msg': 'success', 'data': data}


def refused(msg):
    return 200, {'code': 400, 'msg': msg, 'data': None}


def required(params, names):
    missing = [n for n in names if not params.get(n)]
    return 'missing parameter: ' + ', '.join(missing) if missing else None


class Handler(BaseHTTPRequestHandler):
    backend = None

    def log_message(self, fmt, *args):
        pass

    def answer(self, status, body):
        data = json.dumps(body, ensure_ascii=False).encode('utf-8')
        self.send_response(status)
        self.send_header('Content-Type', 'application/json; charset=utf-8')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def body(self):
        length = int(self.headers.get('Content-Length') or 0)
        return json.loads(self.rfile.read(length) or b'null') if length else None

    def route(self, method):
        url = urlparse(self.path)
        params = {k: v[0] for k, v in parse_qs(url.query).items()}
        # AuthInterceptor signs every call with a time stamp and its AES content.
        if not self.headers.get('timeStamp') or not self.headers.get('content'):
            return self.answer(401, {'code': 401, 'msg': 'unsigned request', 'data': None})
        handler = ROUTES.get((method, url.path))
        if handler is None:
            return self.answer(404, {'code': 404, 'msg': 'no such call', 'data': None})
        self.answer(*handler(self, params))

    def do_GET(self):
        self.route('GET')

    def do_POST(self):
        self.route('POST')

    def do_DELETE(self):
        self.route('DELETE')


def ad_options(h, params):
    missing = required(params, ['packetSha', 'versionNum', 'channel', 'deviceNum', 'startTime'])
    if missing:
        return refused(missing)
    app = h.backend.app(params['packetSha'], params['channel'], int(params['versionNum']))
    if app is None:
        return 200, {'code': 404, 'msg': 'unknown app', 'data': None}
    return ok({'appStatus': app.get('appStatus', 'ONLINE'), 'adOpList': app.get('adOpList', []),
               'adExtraVos': app.get('adExtraVos', [])})


def new_update(h, params):
    missing = required(params, ['packetSha', 'channel'])
    if missing:
        return refused(missing)
    app = h.backend.app(params['packetSha'], params['channel'], 0)
    return ok(app.get('update') if app else None)


def statistics(h, params):
    if not h.headers.get('appId') or not h.headers.get('channel'):
        return refused('missing header: appId, channel')
    rows = h.body()
    if not isinstance(rows, list):
        return refused('a list of rows is expected')
    h.backend.keep('statistics', [dict(row, appId=h.headers['appId']) for row in rows])
    return ok()


def feedback(h, params):
    body = h.body() or {}
    missing = required(body, ['appKey', 'channel', 'content', 'deviceId', 'version'])
    if missing:
        return refused(missing)
    h.backend.keep('feedback', [body])
    return ok()


def signed_in(handler):
    def call(h, params):
        user = h.backend.user(h.headers.get('Authorization'))
        if user is None:
            return 401, {'code': 401, 'msg': 'not signed in', 'data': None}
        return handler(h, user)
    return call


def user_info(h, user):
    return ok({'id': user['id'], 'mStatus': user.get('mStatus', False)})


def logout(h, user):
    with h.backend.lock:
        h.backend.signed_out.add(user['token'])
    return ok()


ROUTES = {
    ('GET', '/api/app/ad_op/info'): ad_options,
    ('GET', '/api/app/ad_op/new_update'): new_update,
    ('POST', '/api/app/login_log/list'): statistics,
    ('POST', '/api/app_opinion_feedback/app'): feedback,
    ('GET', '/api/auth/app/info'): signed_in(user_info),
    ('DELETE', '/api/auth/app/logout'): signed_in(logout),
}


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument('--port', type=int, default=0)
    parser.add_argument('--config', default=os.path.join(HERE, 'config.json'))
    parser.add_argument('--store', default=os.path.join(HERE, 'store'))
    args = parser.parse_args()
    Handler.backend = Backend(args.config, args.store)
    server = ThreadingHTTPServer(('127.0.0.1', args.port), Handler)
    print('listening', server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == '__main__':
    main()
